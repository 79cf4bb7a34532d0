/*
 * Loads the "style" home page from the home repository as soon as the view model is created, and
 * supplies the click listener for that page's items. A banner click logs an analytics event and an
 * "item-clicked" log entry, then branches on the item's type string. Audio types fetch the item,
 * replace the shared song queue with that one song and open the player. "link" opens the address
 * in an external activity, and the remaining types navigate to a destination with the link as an
 * argument. The shared songQueue and queuePosition must be assigned before
 * MusicPlayerRemote.openQueue is called.
 */
package ir.norvizo.app.ui.poem_style.style

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import app.errors.setLoading
import app.ui.actions.ViewModelActionDispatcher
import app.ui.evtezo.StyleViewModelCallback
import app.observers2.ViewStateObserver
import app.ui.callbacks.MusicBroadcastTask
import app.ui.callbacks.ViewActionRunnable
import ir.norvizo.R
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.queuePosition
import ir.norvizo.app.utils.songQueue
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.interaction.home.HomeUseCaseImple
import ir.norvizo.domain.model.VideoStream
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class StyleViewModel(application: Application)  : BaseViewModel(application) {

    /**
     * Starts in the Loading state, so observers see loading before the request in init has run.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    /**
     * Lazy injection: the HomeUseCase is resolved on the first read of value, which happens inside
     * the init request.
     */
    private val homeUseCaseLazy = inject<HomeUseCase>()

    val styles = MutableLiveData<Any?>()

    /**
     * Long clicks and plain clicks always go to fixed destinations; only banner clicks depend on
     * the item's data.
     */
    val itemHomeItemClickListener = object : HomeItemClickListener{
        override fun onItemLongClick(srcView: View) {
            srcView.findNavController().navigate(R.id.talriLiaFragment)
        }

        override fun onItemClick(view: View) {
            view.findNavController().navigate(R.id.styleSubjectFragment)
        }

        // streams, images, title and position are read only by the branches that need them; the
        // other branches use only type and link.
        override fun onBannerItemClickListener(type: String, link: String, view: View, isVertical: Boolean, title: String?, streams: VideoStream?, images: ArrayList<String?>?, position: Int) {
            val mainActivity = view.context.findActivity() as MainActivity
            mainActivity.firebaseAnalytics.logEvent("Banner_click", bundleOf("slug" to link))
            addLog(
                LogEntity(
                    "item-clicked",
                    0,
                    listOf(
                        LogChildModel("entity_type", type),
                        LogChildModel("entity_id", link)
                    )
                )
            )
            // A type that matches no branch still gets both log entries but causes no navigation
            // or playback.
            when(type){
                "nava" -> {
                    // Runs without the loading indicator. The lambda returns the fetch result, and
                    // the four empty callbacks ignore every outcome.
                    executeUseCase(
                        {

                            val nava  = garteRenUseCase.getGarteRen(
                                GarteRenRequestModel(
                                    id = link
                                )
                            )
                            if(nava is Success){
                                // On Success the data is assumed present; `!!` throws if it is
                                // null.
                                val song = nava.data!!.toSongModel()
                                // The queue is replaced, not appended to, so the player holds
                                // exactly this one song at position 0.
                                songQueue = mutableListOf(song)
                                queuePosition = 0
                                MusicPlayerRemote.openQueue(queuePosition, songQueue)
                                // The player fragment is shown before the panel is expanded, so
                                // the expand acts on a visible player.
                                view.context.findActivity().let { activity-> (activity as MainActivity).showPlayerFragment(false) }
                                view.context.findActivity().let { activity-> (activity as MainActivity).expandPlayerPanel() }
                                // Posted to the main looper with a 400 ms delay, so it runs after
                                // openQueue and the panel changes have been queued.
                                Handler(Looper.getMainLooper()).postDelayed(MusicBroadcastTask(5), 400)
                            }


                            nava
                        },
                        {},
                        {},
                        {},
                        {},
                        showLoading = false
                    )

                }
                "voice-stream"->{
                    // Launched on the main dispatcher, so the activity and the player panel are
                    // touched directly after the fetch.
                    CoroutineScope(Dispatchers.Main).launch{
                        val nava  = garteRenUseCase.getGarteRen(
                            GarteRenRequestModel(
                                id = link
                            )
                        )
                        // The panel is expanded before the queue is opened, which is the reverse
                        // of the "nava" branch.
                        if(nava is Success){
                            mainActivity.expandPlayerPanel()
                            val song = nava.data!!.toSongModel("")
                            songQueue = mutableListOf(song)
                            queuePosition = 0
                            MusicPlayerRemote.openQueue(queuePosition, songQueue)
                            Handler(Looper.getMainLooper()).postDelayed(ViewActionRunnable(view, 4), 400)
                        }
                    }

                }
                "link"->{
                    try{
                        val url = if (!link.startsWith("https://") &&
                            !link.startsWith("http://")
                        ){
                            "http://$link"
                        }else{
                            link
                        }
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        (view.context.findActivity() as BaseActivity).startActivity(i)
                    }catch (e :Exception){
                        e.printStackTrace()
                    }

                }
                "page" ->{
                    // Here the link is passed under the key "page", not "slug".
                    view.findNavController().navigate(R.id.pageFragment,bundleOf("page" to link))
                }


                "row/poem" -> {
                    view.findNavController().navigate(R.id.rowPoemFragment,bundleOf("slug" to link))
                }
                "row","row/nava" -> {
                    // Both row types open the same screen, and "page" = "style" is passed so the
                    // destination knows which page it was opened from.
                    view.findNavController().navigate(R.id.soundCatFragment,bundleOf("slug" to link,"page" to "style"))
                }

                "images-in-banner" -> {
                    // A null image list produces a null array argument, and position selects the
                    // image shown first.
                    view.findNavController().navigate(R.id.showBigPictureDialog,bundleOf("imageId" to images?.toTypedArray(), "title" to title, "position" to position))
                }


                "video" -> {
                    view.findNavController().navigate(R.id.storyFragment,bundleOf("slug" to link))
                }

                "row/picture"-> {
                    view.findNavController().navigate(R.id.rowGridNavaFragment,bundleOf("slug" to link))
                }

                "banner-in-banner", "row-video" ->{
                    // These two types share the destination used by "row/picture".
                    view.findNavController().navigate(R.id.rowGridNavaFragment,bundleOf("slug" to link))
                }
                "stodio-banner" ->{
                    view.findNavController().navigate(R.id.studioItemsFragment,bundleOf("slug" to link))
                }
                "video_stream"->{
                    // Builds a one-item playlist from streams. When streams is null, the title,
                    // resolutions, directory and id are all null, and only the link is kept as
                    // videoId.
                    view.findNavController().navigate(
                        R.id.videoPlayerActivity,
                        bundleOf(
                            "videoItems" to arrayOf(VideoItems(title = streams?.title, videoId = link,
                                resolutions = streams?.resolutions?.map { VideoItems.Resolution(it.width,it.height,it.filename) } as ArrayList<VideoItems.Resolution>?,ftpDirectory = streams?.ftpDirectory, id = streams?.id)),
                            "position" to 0,
                            "isOnlineStream" to true,
                            "isVertical" to isVertical
                        )
                    )
                }
                "inApp-link"->{
                    // Opens the same player as "video_stream", but with an empty id, an empty
                    // title and no resolutions, so only the link identifies the video.
                    view.findNavController().navigate(
                        R.id.videoPlayerActivity,
                        bundleOf(
                            "videoItems" to arrayOf(VideoItems(id = "", title = "", videoId = link,
                                resolutions = arrayListOf())),
                            "position" to 0,
                            "isOnlineStream" to true,
                            "isVertical" to isVertical
                        )
                    )
                }
                "video_story"->{
                    view.findNavController().navigate(R.id.videoListFragment,bundleOf("slug" to link))
                }
            }
        }
    }

    init {
        // observeForever is registered before the request starts, so the observer sees every
        // change of loadingState, including the setLoading call inside the request.
        loadingState.observeForever(ViewStateObserver(this, 2))
        // Unlike banner clicks, this request runs with showLoading set to true, and each outcome
        // is given its own handler.
        executeUseCase(
            {
                // Every outcome callback below replaces the state, so the loading state is cleared
                // whichever path the request ends on.
                loadingState.setLoading<Any>()
                (homeUseCaseLazy.value as HomeUseCaseImple).repository.getHome(
                    PageRequestModel(3, "style")
                )
            },
            StyleViewModelCallback(this, 0),
            StyleViewModelCallback(this, 1),
            { ViewModelActionDispatcher(this, 5)() },
            StyleViewModelCallback(this, 2),
            showLoading = true
        )
    }

}
