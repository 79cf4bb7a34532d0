/*
 * Loads one page of home-style content for a page slug and turns banner taps into navigation, an
 * external browser intent, or audio playback. A caller sets pageSlug and pageNumber, then calls
 * fetchPage, which sends them in a PageRequestModel. On success the result is published to
 * pageData and passed to PageCallback with code 0; failures and errors go to PageCallback with
 * codes 1 and 2. The banner listener first logs each tap to Firebase Analytics and to addLog, then
 * dispatches on the type string. Its audio branches replace the shared queue and queuePosition
 * with one song before handing them to MusicPlayerRemote.
 */
package ir.norvizo.app.ui.rows.page

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.ViewState
import telnelix.PageCallback
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.queue
import ir.norvizo.app.utils.queuePosition
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.data.repository.HomeRepositoryImple
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.interaction.home.HomeUseCaseImple
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCaseImple
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.model.VideoStream
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.errors.setLoading
import org.koin.core.component.inject

class PageViewModel(application: Application) : BaseViewModel(application){

    /**
     * Starts as Loading, so anything observing it sees the loading state even before the first
     * fetch.
     */
    val loadingState: MutableLiveData<ViewState<Any?>> = MutableLiveData( Loading())

    val homeUseCase: HomeUseCase by inject()

    val pageData: MutableLiveData<HomeModel> = MutableLiveData()

    /**
     * Sent as the page field of each request; it starts at 1.
     */
    var pageNumber: Int = 1
    var hasNextPage :Boolean = true
    /**
     * Sent as pageName, so it must be set before fetchPage is called.
     */
    var pageSlug :String = ""

    fun fetchPage() {
        // loadingState is set to loading inside fn, just before the request runs; with showLoading
        // true, executeUseCase also handles its own loading display.
        executeUseCase(
            fn = {
                loadingState.setLoading()
                homeUseCase.getHome(
                    PageRequestModel(
                        id = 5,
                        pageName = pageSlug,
                        page = pageNumber
                    )
                )

            },
            onSuccess = { pageData.value = it.value; PageCallback(this, 0)(it) },
            onFailure = PageCallback(this, 1),
            onError = PageCallback(this, 2),
            showLoading = true
        )

    }

    /**
     * Only banner taps do anything; the plain and long item-click callbacks have empty bodies.
     */
    val itemHomeItemClickListener= object : HomeItemClickListener{
        override fun onItemClick(view: View) {

        }

        override fun onItemLongClick(view: View) {

        }

        // type selects the branch below, and link is used as that branch's slug, URL or id.
        override fun onBannerItemClickListener(
            type: String,
            link: String,
            view: View,
            isVertical: Boolean,
            title: String,
            video: VideoStream?,
            imageList: ArrayList<String>,
            position: Int
        ) {
            // Assumes the view is hosted in MainActivity; any other host makes this cast throw
            // before anything is logged.
            val mainActivity = view.context.findActivity() as MainActivity
            mainActivity.firebaseAnalytics.logEvent("Banner_click",
                            bundleOf("slug" to  link))
            // Records the tap as an item-clicked entry, with the banner type as entity_type and
            // the link as entity_id.
            addLog(
                LogEntity(
                    "item-clicked",
                    0,
                    listOf(
                        LogChildModel("entity_type" , type),
                        LogChildModel("entity_id" , link)
                    )
                )
            )
            // Types not listed fall to the empty else, so the tap is logged but nothing else
            // happens.
            when(type){
                "link" -> {
                    try {
                        var url = link
                        if (!url.startsWith("https://") && !url.startsWith("http://")){
                            url = "http://$url"
                        }
                        // ACTION_VIEW leaves it to the system to pick an app that can open the
                        // URL.
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        (view.context.findActivity() as BaseActivity).startActivity(i)
                    } catch (e: Exception) {
                        // Any exception, such as having no app to handle the intent, is printed
                        // and then dropped, so the tap just does nothing.
                        e.printStackTrace()
                    }
                }
                "row/poem"->{
                    view.findNavController().navigate(R.id.rowPoemFragment, bundleOf(
                        "slug" to link
                    ) )
                }
                "nava"->{

                    // The fetch runs through executeUseCase without a loading display. On Success
                    // the player is opened from inside fn, and voice is returned so executeUseCase
                    // still gets the result; the success and failure callbacks are empty.
                    executeUseCase(
                        fn = {
                            val voice = (garteRenUseCase as GarteRenUseCaseImple).getGarteRen(GarteRenRequestModel(id = link))
                            if (voice is Success<*>) {
                                val list = arrayOf((voice.data as GarteRen).toSongModel())
                                // queue and queuePosition are shared state, and they are set
                                // before openQueue reads them back.
                                queue = list.toList()
                                queuePosition = 0
                                MusicPlayerRemote.openQueue(queuePosition, queue)
                                (view.context.findActivity() as MainActivity).showPlayerFragment(false)
                                (view.context.findActivity() as MainActivity).expandPlayerPanel()
                                Handler(Looper.getMainLooper())
                                    .postDelayed({ }, 400)
                            }
                            voice
                        },
                        onSuccess = { },
                        onFailure = { },
                        showLoading = false
                    )



                }
                "video_stream"  ->
                {
                    // Builds a single VideoItems from the optional video. If video is null, its
                    // id, title, directory and resolutions are null, and link alone gives the
                    // videoId.
                    view.findNavController().navigate(R.id.videoPlayerActivity, bundleOf(
                        "videoItems" to arrayOf(VideoItems(id = video?.id,
                            title = video?.title,
                            videoId = link,
                            ftpDirectory = video?.ftpDirectory,
                            resolutions = video?.resolutions?.map { VideoItems.Resolution(width = it.width,height = it.height,filename = it.filename) }
                            )),
                        "position" to 0,
                        "isOnlineStream" to true,
                        "isVertical" to isVertical
                    ),)
                }

                "page" -> {view.findNavController().navigate(R.id.pageFragment,
                    bundleOf("page" to link) )}
                "inApp-link" -> {view.findNavController().navigate(R.id.videoPlayerActivity,
                    bundleOf("videoItems" to arrayOf(VideoItems(
                        id = null, title = null, videoId = link,
                        resolutions = arrayListOf()
                    )),
                        "position" to 0,"isOnlineStream" to true,"isVertical" to isVertical) )}
                "banner-in-banner" -> {
                    // banner-in-banner, row/picture and row-video all open the same grid
                    // destination with the link as its slug.
                    view.findNavController().navigate(R.id.rowGridNavaFragment, bundleOf(
                        "slug" to link

                    ) )
                }
                "row/nava", "row" -> {
                    // Both row types open the sound category screen, which gets the fixed string
                    // "page" under the key "page".
                    view.findNavController().navigate(R.id.soundCatFragment, bundleOf(
                        "slug" to link,
                        "page" to "page"
                    ) )
                }
                "voice-stream" -> {
                    // Runs outside executeUseCase, so no loading state or failure callback
                    // applies, and a result that is not Success is silently dropped.
                    CoroutineScope(Dispatchers.Main).launch {
                        val singleNava = (garteRenUseCase as GarteRenUseCaseImple)
                            .getGarteRen(GarteRenRequestModel(id = link))
                        if (singleNava is Success<*>) {
                            // Unlike the nava branch, this one expands the player panel before the
                            // queue is replaced, and it does not call showPlayerFragment.
                            mainActivity.expandPlayerPanel()
                            val list = arrayOf((singleNava.data as GarteRen).toSongModel(""))
                            queue = list.toList()
                            queuePosition = 0
                            MusicPlayerRemote.openQueue(queuePosition, queue)
                            // Redraws the tapped view 400 ms after playback is requested.
                            Handler(Looper.getMainLooper())
                                .postDelayed({ view.invalidate() }, 400)
                        }

                    }
                }
                "video" -> {view.findNavController().navigate(R.id.storyFragment, bundleOf(
                    "slug" to link

                ) )}
                "row/picture" -> {
                    view.findNavController().navigate(R.id.rowGridNavaFragment, bundleOf(
                        "slug" to link

                    ) )
                }
                "row-video" -> {
                    view.findNavController().navigate(R.id.rowGridNavaFragment, bundleOf(
                        "slug" to link

                    ) )
                }
                "images-in-banner" -> {
                    // Passes the whole image list, plus position so the dialog can start on the
                    // tapped image.
                    view.findNavController().navigate(R.id.showBigPictureDialog, bundleOf(
                        "imageId" to imageList.toTypedArray(),
                        "title" to title,
                        "position" to position,

                        ) )
                }
                "content-banner" -> {
                    view.findNavController().navigate(R.id.contentFilterFragment, bundleOf(
                        "slug" to link

                    ) )
                }
                "stodio-banner" -> {
                    // The "stodio-banner" spelling must match the type string sent with the
                    // banner, or the tap falls to else.
                    view.findNavController().navigate(R.id.studioItemsFragment, bundleOf(
                        "slug" to link

                    ) )
                }
                "video_story" -> {
                    view.findNavController().navigate(R.id.videoListFragment, bundleOf(
                        "slug" to link

                    ))
                }
                else ->{}
            }

        }

    }

    init {
        loadingState.observeForever { }
    }

    companion object{const val UNSET = 0}
}
