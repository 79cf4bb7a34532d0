/*
 * Runs a home-style page keyed by a slug. It restores that slug's rows and model from a per-slug
 * memory cache, requests pages from the home use case, and sends banner clicks to navigation, an
 * external browser or audio playback. Call bindSlug before getMain, because getMain reads `slug!!`
 * and throws if the slug is null. For page 1 getMain puts Loading into stateLiveData, and for
 * later pages into pagingLiveData. Result handlers get this view model and the page number. A
 * HomeStateObserver watches stateLiveData from construction until onCleared removes it, and
 * bindLoadingState maps a ViewState onto a progress bar and a refresh view.
 */
package ir.norvizo.app.ui.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import app.ui.callbacks.MusicBroadcastTask
import app.ui.callbacks.ViewActionRunnable
import app.home.debug.HomeMainResultHandler
import app.home.debug.NoInternetHandler
import app.errors.setLoading
import ir.norvizo.R
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.hideView
import ir.norvizo.app.utils.showView
import ir.norvizo.app.utils.playlist
import ir.norvizo.app.utils.playPosition
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.model.VideoStream
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.get

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts holding Loading, so the forever observer registered in init gets a Loading state
     * before any request is made.
     */
    val stateLiveData =
        MutableLiveData<Event<ViewState<HomeModel>>>(Event(Loading()))

    /**
     * Receives only the loading state of pages after the first, set in getMain, so paging progress
     * does not replace the whole page state.
     */
    val pagingLiveData =
        MutableLiveData<Any?>()

    /**
     * Lazy, so the HomeUseCase is taken from Koin on the first getMain call rather than when the
     * view model is built.
     */
    private val homeUseCase = lazy { get<HomeUseCase>() }

    val homeModelLiveData = MutableLiveData<HomeModel>()

    val rowsLiveData = MutableLiveData<HomeItemRows<Any?>>()

    var isFirstLoad = true
    var slug: String? = ""
    var emittingCached = false
    /**
     * Until bindSlug runs, this is the cache entry for the empty slug, and only bindSlug replaces
     * it.
     */
    var memoryState: HomePageMemoryState =
        HomePageMemoryCache.getOrCreate("")
        private set

    /**
     * Registered with observeForever, which takes no lifecycle owner and so is never removed
     * automatically; onCleared must remove it.
     */
    private val observer = HomeStateObserver(this)

    init {
        stateLiveData.observeForever(observer)
    }

    /**
     * Switches to the slug's cache entry and, if it holds a model, replays it as a Success without
     * a network call. A slug with no cached model leaves both state LiveData untouched.
     */
    fun bindSlug(slug: String?) {
        this.slug = slug
        memoryState = HomePageMemoryCache.getOrCreate(slug)
        Log.d(
            "HomeCacheDebug",
            "bindSlug slug=$slug cacheSize=${memoryState.cachedRows.size} hasHomeModel=${memoryState.homeModel != null} page=${memoryState.page}"
        )

        // The header is published on rowsLiveData on its own, even when no cached model exists.
        memoryState.header?.let { header ->
            rowsLiveData.value = header
        }

        val cachedModel = memoryState.homeModel

        // Rebuilds the rows with the header first, then the cached rows. For example, a header
        // plus 3 cached rows gives a model with 4 rows and the cached page. If neither exists, the
        // stored model is emitted unchanged, without the page or pageName override.
        val cachedModelForEmit =
            cachedModel?.let { model ->
                val rows = arrayListOf<HomeItemRows<Any?>>()
                memoryState.header?.let { rows.add(it) }
                rows.addAll(memoryState.cachedRows)
                if (rows.isNotEmpty()) model.copy(rows = rows, page = memoryState.page, pageName = slug)
                else model
            }

        cachedModelForEmit?.let { model ->
            Log.d(
                "HomeCacheDebug",
                "bindSlug -> emitCachedSuccess slug=$slug rows=${model.rows.size}"
            )
            // setValue delivers to observers synchronously, so code that reads this flag during
            // that delivery sees true only for this cached replay. finally resets it even if an
            // observer throws.
            emittingCached = true
            try {
                // Set before the state, so an observer reacting to Success can already read the
                // matching model here.
                homeModelLiveData.value = model
                stateLiveData.value = Event(Success(model))
            } finally {
                emittingCached = false
            }
        }
    }

    /**
     * Only banner clicks do anything; plain and long item clicks are ignored.
     */
    val itemHomeItemClickListener = object : HomeItemClickListener {
        override fun onItemClick(view: View) {}
        override fun onItemLongClick(view: View) {}
        override fun onBannerItemClickListener(
            type: String,
            link: String,
            view: View,
            isVertical: Boolean,
            title: String?,
            stream: VideoStream?,
            images: ArrayList<String>,
            photoPosition: Int
        ) {
            // The view must live in a MainActivity, otherwise this cast throws before anything is
            // logged or navigated.
            val activity = view.context.findActivity() as MainActivity
            activity.firebaseAnalytics.logEvent(
                "Banner_click",
                bundleOf("slug" to link)
            )
            activity.firebaseAnalytics.logEvent(
                "banner_click",
                bundleOf("slug" to link, "source_screen" to "home")
            )
            // Records every banner click, with the link as entity id and the banner type, before
            // the type is dispatched.
            addLog(
                LogEntity(
                    "item-clicked", 0, listOf(
                        LogChildModel("entity_id", link),
                        LogChildModel("entity_type", type)
                    )
                )
            )
            // The banner type picks the destination. Unknown types end here after the analytics
            // and the log entry, with no navigation.
            when (type) {

                "row/nava" , "row" -> {
                    view.findNavController().navigate(
                        R.id.soundCatFragment,
                        bundleOf("slug" to link, "page" to slug)
                    )
                }

                "row-video" -> {
                    view.findNavController().navigate(
                        R.id.rowGridNavaFragment,
                        bundleOf(

                            "slug" to link
                        )
                    )
                }

                "link" -> {

                    // Any exception, such as no activity able to handle the URL, is printed and
                    // swallowed, so a bad link does not crash the click.
                    try {
                        var url = link
                        if (!link.startsWith("https://") && !link.startsWith("http://")){
                            url = "http://$link"
                        }

                        val openURL = Intent(android.content.Intent.ACTION_VIEW)
                        openURL.data = Uri.parse(url)
                        (view.context.findActivity() as BaseActivity).startActivity(openURL)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                "row/picture" -> {
                    view.findNavController().navigate(
                        R.id.rowGridNavaFragment,
                        bundleOf("slug" to link)
                    )

                }

                "video" -> {
                    view.findNavController().navigate(
                        R.id.storyFragment,
                        bundleOf(
                            "slug" to link
                        )
                    )
                }

                "video_story" -> {
                    view.findNavController().navigate(
                        R.id.videoListFragment,
                        bundleOf(
                            "slug" to link
                        )
                    )
                }

                "video_story_items" -> {
                    view.findNavController().navigate(
                        R.id.quameTecFragment,
                        bundleOf(
                            "slug" to link
                        )
                    )
                }

                "inApp-link" -> {
                    // Plays a single item by its link. The id falls back to an empty string when
                    // no stream is given, and the title and resolutions are empty.
                    view.findNavController().navigate(
                        R.id.videoPlayerActivity,
                        bundleOf(
                            "videoItems" to arrayOf(
                                VideoItems(
                                    id = stream?.id
                                        ?: "",
                                    title = "",
                                    videoId = link,
                                    resolutions = arrayListOf()
                                )
                            ),
                            "position" to 0,
                            "isOnlineStream" to true,
                            "isVertical" to isVertical
                        )
                    )
                }

                "video_stream" -> {
                    // Unlike inApp-link, every field except videoId comes from the stream and
                    // stays null when the stream is null.
                    view.findNavController().navigate(
                        R.id.videoPlayerActivity,
                        bundleOf(
                            "videoItems" to arrayOf(
                                VideoItems(
                                    id = stream?.id,
                                    title = stream?.title,
                                    videoId = link,
                                    resolutions = stream?.resolutions?.map {
                                        // Each stream resolution is copied into the player's own
                                        // Resolution type, keeping width, height and file name.
                                        VideoItems.Resolution(it.width, it.height, it.filename)
                                    },
                                    ftpDirectory = stream?.ftpDirectory
                                )
                            ),
                            "position" to 0,
                            "isOnlineStream" to true,
                            "isVertical" to isVertical
                        )
                    )
                }

                "row/poem" -> {
                    view.findNavController().navigate(
                        R.id.rowPoemFragment,
                        bundleOf("slug" to link)
                    )
                }

                "page" -> {
                    view.findNavController().navigate(
                        R.id.pageFragment,
                        bundleOf("page" to link)
                    )
                }

                "images-in-banner" -> {
                    // The whole image list is passed along with photoPosition, so the dialog opens
                    // at the clicked image.
                    view.findNavController().navigate(
                        R.id.showBigPictureDialog,
                        bundleOf(
                            "imageId" to images.toTypedArray(),
                            "title" to title ,
                            "position" to photoPosition
                        )
                    )
                }

                "banner-in-banner" -> {
                    view.findNavController().navigate(
                        R.id.rowGridNavaFragment,
                        bundleOf("slug" to link)
                    )
                }

                "nava" -> {
                    // On the poem page, a nava banner opens a detail screen by id. Everywhere else
                    // it fetches the item and plays it.
                    if (slug == "poem") {
                        view.findNavController().navigate(
                            R.id.milaZoFragment,
                            bundleOf(
                                "id" to link
                            )
                        )
                    } else {
                        // executeUseCase gets the result from this block, but all its callbacks
                        // are empty, so playback happens inside the block itself.
                        executeUseCase(

                            {
                                val result = garteRenUseCase.getGarteRen(
                                    GarteRenRequestModel(
                                        id = link,

                                        )
                                )

                                when (result) {
                                    is ir.norvizo.domain.base.Success -> {
                                        // Replaces the shared playlist with one song and starts at
                                        // index 0. `data!!` throws if a Success carries null data.
                                        playlist = arrayListOf(result.data!!.toSongModel())
                                        playPosition = 0
                                        MusicPlayerRemote.playQueue(playPosition, playlist)
                                        (view.context.findActivity() as MainActivity).showPlayerFragment(false)
                                        (view.context.findActivity() as MainActivity).expandPlayerPanel()
                                        // The broadcast task is posted 400 ms later, after the
                                        // queue has been started and the player panel expanded.
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            MusicBroadcastTask(
                                                5,
                                            ), 400
                                        )
                                    }

                                    else -> {}
                                }


                                result
                            },
                            onSuccess = {},
                            onFailure = {},
                            onNoInternet = {},
                            onError = {}
                        )

                    }
                }

                "course" -> {
                    view.findNavController().navigate(
                        R.id.courseInfoFragment,
                        args = bundleOf(
                            "courseId" to link
                        )
                    )
                }

                "voice-stream" -> {
                    // Unlike nava, this launches its own coroutine on the main dispatcher instead
                    // of going through executeUseCase, and expands the panel before queuing the
                    // song.
                    CoroutineScope(Dispatchers.Main).launch {

                        val result = garteRenUseCase.getGarteRen(
                            GarteRenRequestModel(
                                id = link,

                                )
                        )

                        when (result) {
                            is ir.norvizo.domain.base.Success -> {
                                activity.expandPlayerPanel()
                                playlist = arrayListOf(result.data!!.toSongModel(""))
                                playPosition = 0
                                MusicPlayerRemote.playQueue(playPosition, playlist)
                                // Posts a runnable bound to the clicked view 400 ms after playback
                                // is queued.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    ViewActionRunnable(
                                        view, 5,
                                    ), 400
                                )
                            }

                            else -> {}
                        }

                    }

                }

                "stodio-banner" -> {
                    view.findNavController().navigate(
                        R.id.studioItemsFragment,
                        bundleOf("slug" to link)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the page stored in the current slug's cache entry, so it follows whatever bindSlug
     * selected.
     */
    fun getPage() = memoryState.page

    /**
     * Loads one page for the bound slug, with page 1 as the default.
     */
    fun getMain(page:Int = 1){
        executeUseCase(
            fn = {
                Log.d(
                    "HomeCacheDebug",
                    "getMain -> SERVICE_REQUEST slug=$slug page=$page getNewData=false cacheSize=${memoryState.cachedRows.size} hasHomeModel=${memoryState.homeModel != null}"
                )
                if (page > 1) pagingLiveData.setLoading<Any?>() else stateLiveData.value =
                    Event(Loading())
                homeUseCase.value.getHome(
                    PageRequestModel(
                        id = 1,
                        pageName = slug!!,
                        page = page,
                        getNewData = false
                    )
                )
            },
            onSuccess = HomeMainResultHandler(this, page, 0),
            onFailure = HomeMainResultHandler(this, page, 1),
            onNoInternet = NoInternetHandler(this, page),
            onError = HomeMainResultHandler(this, page, 2)
        )
    }

    /**
     * Logs the filter click tagged with the slug, then opens the filtered list for the sound type
     * that matches the slug.
     */
    fun onFilterClick(view: View) {
        addLog(
            LogEntity(
                "item-clicked",
                0,
                listOf(LogChildModel("destination", "filter_button_$slug"))
            )
        )
        // "lecture" maps to "lecture" and "quran" to "qari". Any other slug, including null, falls
        // back to "nava".
        val soundType = when (slug) {
            "lecture" -> "lecture"
            "quran" -> "qari"
            else -> "nava"
        }
        // The same sound type goes under both "type" and "soundType", while id and title are sent
        // as empty strings.
        val bundle = Bundle().apply {
            putString("id", "")
            putString("title", "")
            putString("type", soundType)
            putString("soundType", soundType)
        }
        view.findNavController().navigate(R.id.filteredNavaBankFragment, bundle)
    }

    /**
     * Detaches the forever observer registered in init. Without this, stateLiveData would keep
     * holding the observer after the view model is cleared.
     */
    override fun onCleared() {
        stateLiveData.removeObserver(observer)
    }

    companion object {

        @JvmStatic
        fun bindLoadingState(
            progressBar: ContentLoadingProgressBar,
            it: ViewState<Any>?,
            refreshView: LinearLayoutCompat
        ) {
            // A null state leaves both views as they are. Loading shows the spinner, Success hides
            // both views, Error and NoInternetState show the refresh view, and any other state
            // only hides the spinner.
            when (it) {
                null -> {}
                is Loading -> {
                    progressBar.show()
                    refreshView.hideView()
                }

                is Success -> {
                    refreshView.hideView()
                    progressBar.hide()
                }

                is Error -> {
                    refreshView.showView()
                    progressBar.hide()
                }

                is NoInternetState -> {
                    refreshView.showView()
                    progressBar.hide()

                }

                else -> progressBar.hide()

            }
        }

    }

}
