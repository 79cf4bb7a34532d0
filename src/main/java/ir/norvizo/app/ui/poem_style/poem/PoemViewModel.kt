/*
 * The view model loads a paged list of home-style items for a poem screen and routes taps on
 * banner items to screens, a browser or the music player. Construction attaches a StateObserver to
 * loadingState and then calls getPoemItems, which sets loadingState to loading and requests the
 * current page for the slug in poemPageSlug. The outcome of that request is passed to three
 * PoemViewModelResultHandler instances and a ViewModelActions. Each banner click is logged to
 * analytics and to the local log before the item type picks the action.
 */
package ir.norvizo.app.ui.poem_style.poem

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import app.ui.callbacks.MusicBroadcastTask
import app.poem.PoemViewModelResultHandler
import ir.norvizo.R
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.currentSongIndex
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.listOfSongs
import ir.norvizo.app.utils.poemPageSlug
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.data.repository.HomeRepositoryImple
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.interaction.home.HomeUseCaseImple
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCaseImple
import ir.norvizo.domain.model.VideoStream
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toSongModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.errors.setLoading
import app.observers.StateObserver
import app.observers.ViewModelActions
import org.koin.core.component.inject

class PoemViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts out holding a Loading value, so the observer sees a loading state before any request
     * has run.
     */
    val loadingState: MutableLiveData<Any> = MutableLiveData<Any>(Loading<Any>())
    private val homeUseCase: HomeUseCase by inject()

    @JvmField val poemItems: MutableLiveData<Any?> = MutableLiveData()
    var page: Int = 1
    var isFirstLoad: Boolean = true

    init {
        // observeForever has no lifecycle owner, so this StateObserver stays attached for as long
        // as loadingState exists.
        loadingState.observeForever(
            StateObserver(
                this,
                12
            )
        )
        // Runs after the observer is attached, so the loading state set inside getPoemItems
        // reaches it.
        getPoemItems()
    }

    val itemHomeItemClickListener: HomeItemClickListener =
        object : HomeItemClickListener {
            // A short click opens the subject screen and a long click opens the poet screen, and
            // neither passes arguments.
            override fun onItemClick(view: View) {
                Navigation.findNavController(view).navigate(R.id.poemSubjectFragment, null, null)
            }

            override fun onItemLongClick(view: View) {
                Navigation.findNavController(view).navigate(R.id.poetFragment, null, null)
            }

            override fun onBannerItemClickListener(
                type: String,
                link: String,
                view: View,
                isVertical: Boolean,
                title: String?,
                stream: VideoStream?,
                list: ArrayList<String>?,
                i: Int
            ) {
                // The clicked view must be hosted by MainActivity, because the cast is needed for
                // its analytics instance and its player panel.
                val activity = view.context.findActivity() as MainActivity
                (activity).firebaseAnalytics.logEvent(
                    "Banner_click",
                    bundleOf("slug" to link)
                )

                // Log item click
                val log = LogEntity(
                    "item-clicked",
                    0,
                    listOf(
                        LogChildModel("entity_type", type),
                        LogChildModel("entity_id", link)
                    )
                )
                // The log is written for every banner click, including types that match no branch
                // below, with the type and link as entity type and id.
                addLog(log)

                // An unmatched type does nothing beyond the logging above. Some types share a
                // destination: "row" and "row/nava" both open rowPoemFragment, and "row/picture",
                // "row-video" and "banner-in-banner" all open rowGridNavaFragment.
                when (type) {
                    "row/nava" ->
                        Navigation.findNavController(view).navigate(R.id.rowPoemFragment, bundleOf("slug" to link), null)
                    "inApp-link" -> {
                        // An in-app link becomes a single VideoItems with an empty id and title
                        // and no resolutions. It is played as an online stream starting at
                        // position 0.
                        val list = ArrayList<VideoItems.Resolution>()
                        val item = VideoItems("", "", link, resolutions = list)
                        Navigation.findNavController(view).navigate(
                            R.id.videoPlayerActivity,
                            bundleOf("videoItems" to arrayOf(item), "position" to 0, "isOnlineStream" to true, "isVertical" to isVertical),
                            null
                        )
                    }
                    "voice-stream" -> {
                        // The audio item is fetched with the link as its id. Only a Success result
                        // continues, and any other result is dropped without feedback.
                        CoroutineScope(Dispatchers.Main).launch {
                            val poemResult =
                                (garteRenUseCase as GarteRenUseCaseImple).getGarteRen(
                                    GarteRenRequestModel(
                                        id = link
                                    )
                                )
                            (poemResult as? Success<GarteRen>)?.let {
                                activity.expandPlayerPanel()
                                // The global playlist is replaced with this single song and the
                                // index is set to 0, so the broadcast posted below acts on this
                                // song.
                                val songModel = it.data!!.toSongModel("")
                                listOfSongs = arrayListOf(songModel)
                                currentSongIndex = 0
                                // MusicBroadcastTask(4) is posted 400 ms after the player panel is
                                // expanded, not right away.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    MusicBroadcastTask(4), 400
                                )
                            }
                        }
                    }
                    "row/picture" ->
                        Navigation.findNavController(view).navigate(R.id.rowGridNavaFragment, bundleOf("slug" to link), null)
                    "row-video" -> Navigation.findNavController(view)
                        .navigate(R.id.rowGridNavaFragment, bundleOf("slug" to link), null)
                    "video" -> Navigation.findNavController(view)
                        .navigate(R.id.storyFragment, bundleOf("slug" to link), null)
                    "video_stream" -> Navigation.findNavController(view).navigate(
                        R.id.videoPlayerActivity,
                        bundleOf("videoItems" to arrayOf(
                            VideoItems(stream?.id, stream?.title, link, ftpDirectory = stream?.ftpDirectory,
                                resolutions = stream?.resolutions?.map { res -> VideoItems.Resolution(res.width, res.height, res.filename) })
                        ), "position" to 0, "isOnlineStream" to true, "isVertical" to isVertical),
                        null
                    )
                    "images-in-banner" -> // image dialog
                        Navigation.findNavController(view).navigate(R.id.showBigPictureDialog,
                            bundleOf("imageId" to list!!.toTypedArray(),
                                "title" to title, "position" to i),
                            null
                        )

                    "link" -> {
                        // Exceptions are caught and printed, for example when no app can handle
                        // the intent or the context is not a BaseActivity.
                        try {
                            var url: String = link
                            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                                url = "http://$url"
                            }
                            val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                            (view.context as BaseActivity).startActivity(browserIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "row" ->
                        Navigation.findNavController(view).navigate(R.id.rowPoemFragment, bundleOf("slug" to link), null)
                    "banner-in-banner" ->
                        Navigation.findNavController(view)
                            .navigate(R.id.rowGridNavaFragment, bundleOf("slug" to link), null)
                    "stodio-banner" ->
                        Navigation.findNavController(view)
                            .navigate(R.id.studioItemsFragment, bundleOf("slug" to link), null)
                }
            }
        }

    /**
     * The block casts down to the concrete use case and repository to call getHome with
     * PageRequestModel(2, poemPageSlug, page). Because page is read on every call, changing it
     * before calling again requests a different page. The outcome is passed to the handlers and
     * actions in executeUseCase's parameter order.
     */
    fun getPoemItems() {
        executeUseCase(
            {
                // Loading is set inside the block, so each call, not only the first, reports
                // loading again.
                loadingState.setLoading<Any>()
                ((homeUseCase as HomeUseCaseImple).repository as HomeRepositoryImple).getHome(
                    PageRequestModel(
                        2,
                        poemPageSlug,
                        page
                    )
                )
            },
            PoemViewModelResultHandler(this, 0),
            PoemViewModelResultHandler(this, 1),
            ViewModelActions(this, 13),
            PoemViewModelResultHandler(this, 2),
            showLoading = true
        )
    }
}
