/*
 * Loads the rows of one page as soon as the view model is built and routes banner clicks from that
 * page. At construction it asks the home use case for the page "majless-kamel", flips loadingState
 * from Loading to NoState when the request ends, and publishes the rows sorted by position in
 * rowsData. The click listener first logs each banner click to analytics and to the local log. It
 * then branches on the banner's type string: most types navigate to a destination, "link" opens an
 * external viewer, and the audio types fetch one item and start it as a one-song queue.
 */
package ir.norvizo.app.ui.poem_style.content.pageRow

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController

import app.ui.callbacks.MusicBroadcastTask
import app.ui.callbacks.ViewActionRunnable

import app.errors.setLoading
import app.observers.ViewModelActions

import ir.norvizo.R
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.songPosition
import ir.norvizo.app.utils.songQueue
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.model.VideoStream
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class PageRowViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts as Loading, so observers see a loading state before the request begins; init sets it
     * to NoState on success and on failure alike.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    /**
     * Resolved lazily through Koin on first access, which happens in init.
     */
    private val homeUseCase by inject<HomeUseCase>()
    /**
     * Holds the sorted row list once the first load succeeds and stays unset before that; it is
     * typed Any, so observers must cast it.
     */
    val rowsData = MutableLiveData<Any>()

    /**
     * Only the banner callback does any work; item clicks and long clicks are ignored.
     */
    val itemHomeItemClickListener = object : HomeItemClickListener {
        override fun onItemClick(itemView: android.view.View) {
        }

        override fun onItemLongClick(itemView: android.view.View) {
        }

        override fun onBannerItemClickListener(
            type: String,
            link: String,
            view: android.view.View,
            isResultVerticalVideo: Boolean, videoTitle: String?,
            videoStream: VideoStream?,
            images: ArrayList<String>,
            item: Int,
        ) {
            // Resolved once, before the branching, and reused by the voice-stream branch for the
            // analytics call and for expanding the player.
            val activity = view.context.findActivity() as MainActivity
            // Logged for every click, whatever the type, with the link as the slug.
            activity.firebaseAnalytics.logEvent("Banner_click", bundleOf("slug" to link))

            // Records the click locally with the banner type and link as entity_type and entity_id
            // metas, before any navigation or fetch.
            addLog(
                LogEntity(
                    recordType = "item-clicked",
                    id = 0,
                    metas = listOf(
                        LogChildModel(
                            k = "entity_type",
                            v = type
                        ),
                        LogChildModel(
                            k = "entity_id",
                            v = link
                        )
                    )
                ))
            // Types not listed here do nothing beyond the two log calls. Several types share a
            // destination: "row-video", "banner-in-banner" and "row/picture" all open
            // rowGridNavaFragment with the link as slug. For "video_stream", every VideoItems
            // field except videoId comes from videoStream, so a null stream yields null id, title,
            // resolutions and ftpDirectory.
            when (type) {
                "voice-stream" -> {
                    // The fetch runs in a fresh scope on the main dispatcher rather than through
                    // executeUseCase, so no loading state or failure callback applies to it.
                    CoroutineScope(Dispatchers.Main).launch {
                        val result = garteRenUseCase.getGarteRen(
                            GarteRenRequestModel(
                                id = link))
                        // Only Success starts playback; any other result is dropped silently.
                        when (result) {
                            is Success -> {
                                activity.expandPlayerPanel()
                                // Replaces the whole shared queue with a single song; data is
                                // asserted non-null on Success.
                                songQueue = mutableListOf(result.data!!.toSongModel(
                                    ""
                                ))
                                // With a one-item queue, position 0 is the only valid start index.
                                songPosition = 0
                                MusicPlayerRemote.openQueue(songPosition,songQueue )


                                // Posted on the main looper 400 ms later, so it runs after the
                                // queue has been handed to the player.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    ViewActionRunnable(
                                        view = view,
                                        position = 1
                                    ), 400
                                )
                            }
                            else -> Unit
                        }
                    }
                }

                "row-video" -> view.findNavController()
                    .navigate(
                        R.id.rowGridNavaFragment,
                        bundleOf("slug" to link, )
                    )

                "stodio-banner" -> view.findNavController()
                    .navigate(
                        R.id.studioItemsFragment,
                        bundleOf("slug" to link, )
                    )
                "banner-in-banner" -> {
                    view.findNavController()
                        .navigate(
                            R.id.rowGridNavaFragment,
                            bundleOf("slug" to link, )
                        )
                    return
                }
                "images-in-banner" -> {
                    // The image list goes as an array, together with the possibly null title and
                    // the tapped image's index as position.
                    view.findNavController()
                        .navigate(
                            R.id.showBigPictureDialog,
                            bundleOf("imageId" to images.toTypedArray(), "title" to videoTitle, "position" to item)
                        )
                    return
                }
                "video" -> view.findNavController()
                    .navigate(
                        R.id.storyFragment,
                        bundleOf("slug" to link, )
                    )
                "row/picture" -> {
                    view.findNavController()
                        .navigate(
                            R.id.rowGridNavaFragment,
                            bundleOf("slug" to link, )
                        )
                    return
                }
                "row/poem" -> view.findNavController()
                    .navigate(
                        R.id.rowPoemFragment,
                        bundleOf("slug" to link, )
                    )
                "row/nava", "row" -> {
                    // Both types open the sound category screen with the same fixed page name that
                    // init loads.
                    view.findNavController()
                        .navigate(
                            R.id.soundCatFragment,
                            bundleOf("slug" to link, "page" to "majless-kamel")
                        )
                }

                "video_stream" -> view.findNavController()
                    .navigate(
                        R.id.videoPlayerActivity,
                        bundleOf(
                            "videoItems" to arrayOf(
                                VideoItems(
                                    id = videoStream?.id,
                                    title = videoStream?.title,
                                    videoId = link,
                                    resolutions = videoStream?.resolutions?.map { resolution ->
                                        VideoItems.Resolution(
                                            width = resolution.width,
                                            height = resolution.height,
                                            filename = resolution.filename
                                        )
                                    },
                                    ftpDirectory = videoStream?.ftpDirectory)
                            ),
                            "position" to 0, "isOnlineStream" to true, "isVertical" to isResultVerticalVideo   )
                    )
                "inApp-link" ->
                    view.findNavController()
                        .navigate(
                            R.id.videoPlayerActivity,
                            bundleOf(
                                "videoItems" to arrayOf(
                                    VideoItems(
                                        id = "",
                                        title = "",
                                        videoId = link,
                                        resolutions = ArrayList()
                                    )
                                ),
                                "position" to 0, "isOnlineStream" to true, "isVertical" to isResultVerticalVideo   )
                        )
                "video_story" -> view.findNavController()
                    .navigate(
                        R.id.videoListFragment,
                        bundleOf("slug" to link, )
                    )

                "link" -> {
                    // Any exception from building the URI or starting the activity, such as no app
                    // handling the URI, is printed and swallowed, so the click fails quietly.
                    try {
                        val url = if (link.startsWith("https://") || link.startsWith("http://")){
                            link
                        }else{
                            "http://$link"
                        }
                        // ACTION_VIEW with the parsed URI lets the system pick the app that opens
                        // it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        (view.context.findActivity() as BaseActivity).startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "nava" -> {
                    // Here the fetch goes through executeUseCase, but all playback work sits
                    // inside fn, the callbacks are empty and no loading is shown; fn returns the
                    // result so executeUseCase still receives it.
                    executeUseCase(
                        fn = {
                            val result = garteRenUseCase.getGarteRen(
                                GarteRenRequestModel(
                                    id = link
                                ))
                            when (result) {
                                is Success -> {
                                    // The song model is built with no argument here, while the
                                    // voice-stream branch passes an empty string.
                                    songQueue =
                                        mutableListOf(result.data!!.toSongModel())
                                    songPosition = 0
                                     // The queue is opened before the player fragment is shown and
                                     // the panel expanded, the reverse of the voice-stream order.
                                     MusicPlayerRemote.openQueue(songPosition, songQueue)
                                    (view.context.findActivity() as MainActivity).showPlayerFragment(false)
                                    (view.context.findActivity() as MainActivity).expandPlayerPanel()
                                    // Runs the broadcast task with argument 5 on the main looper
                                    // 400 ms after playback is set up.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        MusicBroadcastTask(5),
                                        400
                                    )
                                }
                                else -> Unit
                            }
                            result
                        },
                        onSuccess = { },
                        onFailure = { },
                        onLoading = { },
                        onError = { },
                        showLoading = false)
                }
                "page" -> view.findNavController()
                    .navigate(
                        R.id.pageFragment,
                        bundleOf("page" to link)
                    )
            }
        }
    }

    /**
     * The page request starts during construction, so rowsData fills without any call from the
     * screen.
     */
    init {
        // observeForever needs no lifecycle owner, so it sees each value from construction on.
        // LiveData requires this call on the main thread, so the view model must be created there.
        loadingState.observeForever {
            Log.d("ffee", "init: $it ")
        }

            // The loading state is shown inside fn, just before the request, and hidden on both
            // success and failure.
            executeUseCase(
                fn = {
                    loadingState.setLoading<Any>()
                    homeUseCase.getHome(
                        PageRequestModel(
                        id = 4,
                        pageName = "majless-kamel"))
                           },
                onSuccess = {
                    loadingState.value = NoState<Any>()
                    it.value?.rows?.let { rows ->
                        val sort = rows.sortedBy { row -> row.position }
                        // sortedBy orders ascending and keeps equal positions in their received
                        // order: positions [3, 1, 2] become [1, 2, 3]. If the response value or
                        // its rows are null, rowsData keeps its previous value.
                        rowsData.value = sort
                    } },
                onFailure = {
                    loadingState.value = NoState<Any>()
                   },
                onNoInternet = ViewModelActions(this, 9),
                onLoading = {  },
                showLoading = true,
            )
    }
}
