/*
 * Runs observer callbacks for many screens through one Function1, where the integer case picks the
 * body to run on the received value and target is the object that owns it. Most cases cast the
 * value to a ViewState and act only on Success. They build or refill RecyclerView and pager
 * adapters, dismiss sheets and then call their callbacks, or update footer and paging flags on a
 * fragment and its view model. Other cases forward to a Callable, a Function0 or a
 * MatchGroupCollection lookup, or reach private members of DiskLruCache and Room through
 * reflection. Each instance stays on one case for its life, so target must have the type that case
 * expects, or the first cast throws ClassCastException.
 */
package app.garranor

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.material.tabs.TabLayoutMediator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.appUpdate.RandomSoundFragment
import ir.norvizo.app.ui.dynamicAdapter.PaginationFooterAdapter
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.lecture.subjects.LectureParentSubjectAdapter
import ir.norvizo.app.ui.lecture.subjects.SubjectLectureFragment
import ir.norvizo.app.ui.login.activation.ActiveCodeFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsFragment
import ir.norvizo.app.ui.musicPlayer.addContent.AddContentFragment
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.GarraNorFragment
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment
import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsFragment
import ir.norvizo.app.ui.poem_style.content.ContentFragment
import ir.norvizo.app.ui.poem_style.content.ContentListAdapter
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleFragment
import ir.norvizo.app.ui.poem_style.style.filterStyle.FragmentPagerStyle
import ir.norvizo.app.ui.poem_style.style.styleDetail.StyleDetailFragment
import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaFragment
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaViewModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteFragment
import ir.norvizo.app.ui.rows.SoundsListAdapterWithFooter
import ir.norvizo.app.ui.studioItems.StudioItemsFragment
import ir.norvizo.app.ui.studioItems.StudioItemsPagerAdapter
import ir.norvizo.app.ui.support.supportRequest.SupportRequestBottomSheet
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationFragment
import ir.norvizo.app.ui.videoList.VideoListFragment
import ir.norvizo.app.ui.videoList.VideoStoryItemsListAdapter
import ir.norvizo.app.ui.videoList.VideoStoryListAdapter
import ir.norvizo.app.ui.videoListStoryRowWithPaginate.QuameTecPaginateFragment
import ir.norvizo.app.ui.videoListStoryRows.VideoStoryRowItemsListAdapter
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.data.networking.responseModel.RandomNavaResponse
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.ContentModel
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaStudioModel
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.model.Style
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.VideoListStoryModel
import ir.norvizo.domain.model.VideoStoryItem
import ir.norvizo.domain.model.VideoStoryPagination
import app.media.player.StyleTabConfigurator
import app.work.dispatch.ViewModelActionDispatcher
import app.favorites.layout.FavoriteLayoutSuppressor
import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.internal.cache.DiskLruCache

/**
 * Single callback class shared by many observers; [caseId] selects which body runs
 * on the received value, with [target] as the owning object.
 */
class ViewStateObserver(
    val target: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Runs the body that caseId selects and returns its result. Most cases return Unit, while the
     * forwarding cases return whatever the wrapped call gives. Any caseId outside 0 to 26 falls
     * into the last branch, which treats target as a QuameTecPaginateFragment.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Merges a page of search results into the shared adapter, but only while the
                // fragment's pager exists. The items come from the view model's LiveData value,
                // not from the state's data.
                val fragment = target as GarraNorFragment
                val pager = fragment.pager
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    val sharedViewModel = fragment.sharedViewModel
                    if (pager != null) {
                        // The page number for the visible tab is taken from the current search
                        // request and indexed by the pager's current item. getOrNull gives null
                        // when the tab index is past the list, which sends the update to the
                        // append branch.
                        val request = (sharedViewModel?.searchEvent?.value as Event<*>?)
                            ?.content as SearchModelRequest?
                        val pagination = fragment.viewModel.poemsLiveData.value as PaginationSearchModel?
                        val newItems = pagination?.itemList ?: emptyList<NavaItem>()
                        val page = request?.pageNumbers?.getOrNull(pager.currentItem)
                        val adapter = fragment.adapter
                        val existing = adapter?.items
                        // A first page replaces the list when the new list is empty or holds
                        // something not already shown. Example: shown [A,B], page "1" brings [C],
                        // so the list is cleared, C is added and the view scrolls to the top. Page
                        // "2" bringing [C] appends C, and a page bringing only [A,B] changes
                        // nothing.
                        if (page == "1" && existing != null && (newItems.isEmpty() || !existing.containsAll(newItems))) {
                            (existing as ArrayList<NavaItem>).clear()
                            adapter?.notifyDataSetChanged()
                            adapter?.addItems(newItems)
                            fragment.binding.recyclerItems.smoothScrollToPosition(0)
                        } else if (existing != null && !existing.containsAll(newItems)) {
                            adapter?.addItems(newItems)
                        }
                        // Play state is refreshed after the list change so it matches the new
                        // rows. The total count from the Success data is then published through
                        // selectedIndex.
                        fragment.updatePlayState()
                        sharedViewModel?.selectedIndex?.set(
                            ((viewState.data) as PaginationSearchModel?)?.totalItems
                        )
                    }
                }
                return Unit
            }

            1 -> {
                val fragment = target as FilterStyleFragment
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    val sharedViewModel = fragment.sharedViewModel
                    // Each successful load resets the shared page counter to 1. The check skips
                    // the set when the counter already holds 1.
                    val mutableIntState = sharedViewModel.currentPage
                    if (1 != mutableIntState.get()) {
                        mutableIntState.set(1)
                    }
                    val items = (viewState.data) as List<Style>?
                    if (items != null) {
                        // A new FragmentPagerStyle is built on every Success, so the tabs always
                        // follow the latest style list. A null list leaves the old pager as it
                        // was.
                        fragment.binding.pager.adapter = FragmentPagerStyle(
                            fragment.childFragmentManager,
                            fragment.lifecycle,
                            items,
                            sharedViewModel
                        )
                        fragment.binding.pager.offscreenPageLimit = 1
                        // State saving is turned off so the pager does not restore state that
                        // belonged to an earlier adapter after this one replaces it.
                        fragment.binding.pager.isSaveEnabled = false
                        fragment.binding.pager.isSaveFromParentEnabled = false
                        // The mediator is built only after the pager has its new adapter, and it
                        // uses the same items list that the adapter holds.
                        TabLayoutMediator(
                            fragment.binding.tabLayout,
                            fragment.binding.pager,
                            StyleTabConfigurator(3, items)
                        ).attach()
                    }
                }
                return Unit
            }

            2 -> {
                val fragment = target as StudioItemsFragment
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    val studioItemsPagerAdapter = fragment.pagerAdapter
                    // The pager adapter is created only while no adapter with a model exists.
                    // After that, later Success states are ignored, so new studio data does not
                    // rebuild the tabs.
                    if (studioItemsPagerAdapter?.navaStudioModel == null) {
                        val viewPager = fragment.binding.viewpager
                        val navaStudioModel = viewState.data as NavaStudioModel?
                        fragment.pagerAdapter = StudioItemsPagerAdapter(viewPager.context, navaStudioModel)
                        fragment.binding.viewpager.adapter = fragment.pagerAdapter
                        fragment.binding.viewpager.isSaveEnabled = true
                        // The tabs are linked after the adapter is set, so they take their titles
                        // from this adapter.
                        fragment.binding.tabStudioItems.setupWithViewPager(fragment.binding.viewpager)
                    }
                }
                return Unit
            }

            3 -> {
                // Renders one element for a collection's text form. An element that is the
                // collection itself prints as a marker instead of calling its own toString again,
                // which would recurse without end.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }

            4 -> {
                // The journal writer failed: the cache's private flag is raised (the library keeps it private).
                DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }
                    .setBoolean(target as DiskLruCache, true)
                return Unit
            }

            5 -> {
                // Maps the load state to the pagination footer. Loading selects LOADING, Error and
                // NoInternetState select ERROR, and Success or any other state hides the footer.
                val adapter = (target as HomeFragment).paginationFooterAdapter
                val viewState = p1 as ViewState<*>
                if (viewState is Loading<*>) {
                    adapter.setState(PaginationFooterAdapter.State.LOADING)
                } else if (viewState is Error<*> || viewState is NoInternetState<*>) {
                    adapter.setState(PaginationFooterAdapter.State.ERROR)
                } else if (viewState is Success<*>) {
                    adapter.setState(PaginationFooterAdapter.State.HIDDEN)
                } else {
                    adapter.setState(PaginationFooterAdapter.State.HIDDEN)
                }
                return Unit
            }

            6 -> {
                // Forwards to the wrapped Callable and returns its result. Any exception thrown by
                // call() goes straight to the caller.
                return (target as Callable<*>).call()
            }

            7 -> {
                // The value must be a SupportSQLiteDatabase. getDeclaredField throws
                // NoSuchFieldException when the target's own class declares no supportDatabase
                // field.
                val db = p1 as SupportSQLiteDatabase
                // The connection manager keeps the database it was handed (the class is internal to Room).
                target!!.javaClass.getDeclaredField("supportDatabase").apply { isAccessible = true }.set(target, db)
                return Unit
            }

            8 -> {
                val database = target as RoomDatabase
                val config = p1 as DatabaseConfiguration
                // Calls RoomDatabase's own createOpenHelper with the given configuration and
                // returns the helper it builds. Reflection wraps any exception from that call in
                // InvocationTargetException.
                return RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
                    .apply { isAccessible = true }.invoke(database, config)
            }

            9 -> {
                val fragment = target as StyleDetailFragment
                // The event content tells whether a share was asked for. When it is false nothing
                // happens, so the reset below does not start a loop.
                val shared = (p1 as Event<*>).content as Boolean
                if (shared) {
                    try {
                        val shareIntent = Intent("android.intent.action.SEND")
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra("android.intent.extra.SUBJECT", "Ahang")
                        // The detail may be null. In that case each field reads as null in the
                        // text, and the content part falls back to an empty string.
                        val detail = fragment.viewModel.contentLiveData.value as ir.norvizo.domain.model.GarteRen?
                        val shareText = "موضوع: ${detail?.subjectsName} \nسازنده سبک: ${detail?.person?.name} \n\n${detail?.content ?: ""} \n https://app.example/item/${detail?.id}  \n\nدانلود اپلیکیشن Ahang: \n https://myket.ir/app/com.example.app"
                        shareIntent.putExtra("android.intent.extra.TEXT", "  " + detail?.subjectsName)
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText)
                        // The chooser is started from the fragment. An exception from building or
                        // starting the intent is caught here and does not skip the reset below.
                        fragment.startActivity(Intent.createChooser(shareIntent, "انتخاب کنید"))
                    } catch (e: Exception) {
                        e.message
                    }
                    // The share event goes back to false after every attempt, failed or not. This
                    // keeps a value delivered again from opening the chooser a second time.
                    fragment.viewModel.shareEvent.value = Event(false)
                }
                return Unit
            }

            10 -> {
                val sheet = target as AddNewNoteBookBottomSheet
                val state = p1 as ViewState<*>
                if (state is Success<*>) {
                    // The sheet is dismissed before onSaved is called. onSaved is optional and is
                    // skipped when it is null.
                    sheet.dismiss()
                    sheet.onSaved?.invoke()
                }
                return Unit
            }

            11 -> {
                // Forwards to the wrapped Function0 and returns its result.
                return (target as Function0<*>).invoke()
            }

            12 -> {
                val fragment = target as SubjectLectureFragment
                val list = p1 as MutableList<Subject>?
                fragment.sharedViewModel.filterResults.value = list
                val currentAdapter = fragment.adapter
                // The adapter, the expandable manager and the search watcher are set up only while
                // fragment.adapter is null. If list or soundType is null, nothing is built and the
                // next emission tries again.
                if (currentAdapter == null) {
                    val soundId = fragment.soundType
                    val expManager = RecyclerViewExpandableItemManager(null)
                    if (list != null && soundId != null) {
                        val newAdapter = LectureParentSubjectAdapter(
                            list,
                            expManager,
                            fragment.requireContext(),
                            soundId,
                            fragment.onSubjectItemClickListener,
                        )
                        fragment.adapter = newAdapter
                        // The RecyclerView gets the wrapped adapter, not newAdapter, so expandable
                        // positions go through expManager.
                        val wrapped = expManager.createWrappedAdapter(newAdapter)
                        fragment.binding.poemSubjectListLecture.layoutManager = LinearLayoutManager(fragment.requireContext())
                        fragment.binding.poemSubjectListLecture.adapter = wrapped
                        // attachRecyclerView is called after the wrapped adapter is set, on the
                        // same RecyclerView.
                        expManager.attachRecyclerView(fragment.binding.poemSubjectListLecture)
                        // The watcher is added inside the one-time branch, so later emissions
                        // never register it a second time.
                        fragment.binding.edtSearchSubject.addTextChangedListener(
                            SubjectLectureFragment.SearchTextWatcher(fragment)
                        )
                    }
                }
                return Unit
            }

            13 -> {
                val sheet = target as SupportRequestBottomSheet
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    val context = sheet.requireContext()
                    // The server message may be null. The context is read from the sheet before
                    // dismiss is called.
                    val messageResponse = (viewState.data) as MessageResponse?
                    showMessage(context, messageResponse?.message, null)
                    sheet.dismiss()
                }
                return Unit
            }

            14 -> {
                // Looks up a match group by index. The value must be an Int or the cast throws.
                return (target as MatchGroupCollection)[p1 as Int]
            }

            15 -> {
                val fragment = target as ActiveCodeFragment
                val state = p1 as ViewState<*>
                if (state is Success<*>) {
                    (fragment.context?.findActivity() as MainActivity?).also {
                        it?.getBinding()?.playerFragmentContainer?.visibility = View.VISIBLE
                    }
                    (fragment.context?.findActivity() as MainActivity?).also {
                        it?.getBinding()?.loginLayout?.visibility = View.GONE
                    }
                }
                return Unit
            }

            16 -> {
                val fragment = target as PresentationFragment
                val state = p1 as ViewState<*>
                if (state is Success<*>) {
                    // The course data is requested again through the fragment's callback, but only
                    // after success.
                    fragment.callCourseServiceAgain.invoke()
                }
                return Unit
            }

            17 -> {
                val fragment = target as AddNewPlayListFragment
                val state = p1 as ViewState<*>
                if (state is Success<*>) {
                    // The fragment is dismissed before the optional onCreated callback runs.
                    fragment.dismiss()
                    fragment.onCreated?.invoke()
                }
                return Unit
            }

            18 -> {
                val fragment = target as DownloadedNavaFragment
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    // Page 1 builds a new adapter and layout manager over the whole list. Later
                    // pages append to the existing adapter.
                    if (fragment.viewModel.page == 1) {
                        val items = (viewState.data) as List<DownloadedItemModel>?
                        if (items != null && items.isEmpty()) {
                            // An empty first page shows the no-items text. The adapter is still
                            // set with the empty list.
                            fragment.binding.txtNoItem.show()
                        }
                        fragment.adapter = SoundsListAdapterDownloadedNava(
                            items!!,
                            fragment.viewModel.downloadedNavaProcess
                        )
                        fragment.layoutManager = LinearLayoutManager(fragment.requireContext())
                        fragment.binding.recyclerView.layoutManager = fragment.layoutManager
                        fragment.binding.recyclerView.adapter = fragment.adapter
                    } else {
                        val newItems = viewState.data
                        if (newItems != null) {
                            val adapter = fragment.adapter
                            if (adapter != null) {
                                @Suppress("UNCHECKED_CAST")
                                val list = newItems as List<DownloadedItemModel>
                                if (list.isNotEmpty()) {
                                    // The code works on a copy of the shown items and assigns the
                                    // copy back to the adapter.
                                    val current = adapter.items.toMutableList()
                                    val existingKeys = mutableSetOf<Any?>()
                                    for (item in current) {
                                        existingKeys.add(SoundsListAdapterDownloadedNava.buildItemKey(item))
                                    }
                                    val appended = ArrayList<DownloadedItemModel>()
                                    for (item in list) {
                                        val key = SoundsListAdapterDownloadedNava.buildItemKey(item)
                                        // Set.add returns false for a key already present. This
                                        // drops items already shown and also repeats inside the
                                        // incoming page. Example: shown keys {a,b} and incoming
                                        // [b,c,c] give appended [c], inserted at position 2 with a
                                        // count of 1.
                                        if (existingKeys.add(key)) {
                                            appended.add(item)
                                        }
                                    }
                                    if (appended.isNotEmpty()) {
                                        // The insert position is the old size, read before addAll,
                                        // so the range notice covers exactly the new rows.
                                        val insertAt = current.size
                                        current.addAll(appended)
                                        adapter.items = current
                                        adapter.notifyItemRangeInserted(insertAt, appended.size)
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            19 -> {
                val viewModel = target as DownloadedNavaViewModel
                // The success value only triggers the save. Its contents are not read.
                val state = p1 as SuccessModel<*>
                val companion = DownloadedNavaViewModel.Companion
                // Marks in the default preferences that the downloaded items were saved. apply()
                // writes the change asynchronously.
                viewModel.preferences.defaultPrefs.edit().apply {
                    putBoolean("userDownloadedNavaSaved", true)
                    apply()
                }
                return Unit
            }

            20 -> {
                val fragment = target as RandomSoundFragment
                val viewStateFinal = p1 as ViewState<*>
                val defaultArg = RandomSoundFragment.DEFAULT_ARG
                if (viewStateFinal is Success<*>) {
                    val preferences = fragment.viewModelDelegate.preferences
                    // The response's playCount is stored as an Int under appUpdateIntervalDays.
                    // The value is 1 when the response or the count is null.
                    val navaResponse = viewStateFinal.data as RandomNavaResponse?
                    ir.norvizo.data.sharedPreferences.SharedPreferences.setInt(
                        preferences,
                        "appUpdateIntervalDays",
                        navaResponse?.playCount?.toInt() ?: 1,
                    )
                    // The image loads with a callback that runs ViewModelActionDispatcher case 14
                    // on this fragment.
                    fragment.binding.imageView.setImageWithGlide(
                        navaResponse?.image,
                        600,
                        { ViewModelActionDispatcher(fragment, 14).invoke() },
                    )
                }
                return Unit
            }

            21 -> {
                val fragment = target as UserPlayListItemsFragment
                val state = p1 as ViewState<*>
                if (state is Success<*>) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val list = adapter.items
                        if (list != null) {
                            val liveValue = fragment.viewModel.items
                            // Items are added only when the adapter lacks some of the view model's
                            // current list, and the cast expects that value to be non-null.
                            // addItems receives the full list, with false as its second argument.
                            if (!list.containsAll((liveValue.value as List<*>).toList())) {
                                fragment.adapter?.addItems(fragment.viewModel.items.value as List<*>?, false)
                            }
                        }
                    }
                }
                return Unit
            }

            22 -> {
                val fragment = target as MeetingSessionItemsFragment
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    // The new items come from the view model's LiveData value, not from the
                    // state's data.
                    val newItems = (fragment.viewModel.items.value as PaginationSearchModel?)?.itemList
                    // A null or empty page skips everything below, so the footer, hasMore and
                    // isLoadingMore stay as they were.
                    if (!newItems.isNullOrEmpty()) {
                        if (fragment.viewModel.page == 1) {
                            val clearedAdapter = fragment.adapter
                            if (clearedAdapter != null) {
                                (clearedAdapter.items as ArrayList<NavaItem>).clear()
                                clearedAdapter.showFooter = false
                                clearedAdapter.notifyDataSetChanged()
                            }
                            val refilledAdapter = fragment.adapter
                            if (refilledAdapter != null) {
                                SoundsListAdapterWithFooter.appendItems(refilledAdapter, newItems)
                            }
                            // Scrolls back to the top once a first page has refilled the list.
                            fragment.layoutManager?.scrollToPositionWithOffset(0, 0)
                        } else {
                            // Later pages append only items whose id is not already shown.
                            // Example: shown ids {1,2} and incoming ids [2,3] append only item 3.
                            val existingIds = fragment.adapter
                                ?.items
                                ?.map { it.id }
                                ?.toSet()
                                ?: emptySet()
                            val uniqueItems = ArrayList<NavaItem>()
                            for (item in newItems) {
                                if (item.id !in existingIds) {
                                    uniqueItems.add(item)
                                }
                            }
                            if (uniqueItems.isNotEmpty()) {
                                fragment.adapter?.let { adapter ->
                                    SoundsListAdapterWithFooter.appendItems(
                                        adapter,
                                        uniqueItems
                                    )
                                }
                            }
                        }
                        // After any non-empty success, hasMore is set to true and the loading flag
                        // is cleared, so the next scroll can ask for another page.
                        fragment.viewModel.hasMore = true
                        fragment.adapter?.setFooterVisible(false)
                        fragment.isLoadingMore = false
                    }
                } else if (viewState is Error<*> || viewState is NoInternetState<*>) {
                    // Error and NoInternetState reset the same flags and hide the footer, so a
                    // page that failed can be requested again.
                    fragment.adapter?.setFooterVisible(false)
                    fragment.isLoadingMore = false
                    fragment.viewModel.hasMore = true
                }
                return Unit
            }

            23 -> {
                val fragment = target as ContentFragment
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    val items = viewState.data as List<ContentModel>?
                    if (items != null) {
                        // Every Success replaces the layout manager and the adapter with a
                        // two-column grid over the new list.
                        fragment.binding.recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                        fragment.adapter = ContentListAdapter(items)
                        fragment.binding.recyclerView.adapter = fragment.adapter
                    }
                }
                return Unit
            }

            24 -> {
                val fragment = target as FavoriteFragment
                val state = p1 as ViewState<*>
                if (state is Success<*>) {
                    // Layout is suppressed before the adapter changes and the scroll. A
                    // FavoriteLayoutSuppressor runnable is then posted to the main looper to run
                    // 500 ms later.
                    fragment.binding.recyclerView.suppressLayout(true)
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val shownItems = adapter.items
                        if (shownItems != null) {
                            val paginationData = fragment.viewModel.paginationData
                            // The pagination value and its itemList must be non-null here, or the
                            // !! throws.
                            val pageItems = paginationData.value?.itemList!!
                            // Items are added only if some of the page is not already shown.
                            if (!shownItems.containsAll(pageItems.toList())) {
                                fragment.adapter?.addItems(fragment.viewModel.paginationData.value?.itemList, false)
                            }
                        }
                    }
                    // Only the first page scrolls back to the top. Later pages keep the current
                    // position.
                    if (fragment.currentPage == 1) {
                        fragment.layoutManager?.scrollToPositionWithOffset(0, 0)
                    }
                    fragment.refreshPlayingState()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(FavoriteLayoutSuppressor(fragment, 1), 500L)
                }
                return Unit
            }

            25 -> {
                val fragment = target as VideoListFragment
                val viewModelDelegate = fragment.viewModel
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    val data = viewState.data as VideoListStoryModel?
                    if (data != null) {
                        // With exactly one subject, its title is shown and its videos go into a
                        // two-column grid. Any other non-null list is shown as a vertical list of
                        // subjects.
                        if (data.items != null && data.items!!.size == 1) {
                            fragment.binding.txtTitle.show()
                            fragment.binding.txtTitle.text = (
                                data.items!![0]
                                as VideoListStoryModel.SubjectItem
                            ).title
                            // Widths come from the full display width. Example: at 1080 px the
                            // item width is 270 and the image width is 216 + 270 = 486, so the
                            // adapter gets 810 and 486.
                            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                            val lectureItemWidth = screenWidth / 4
                            val lectureImageWidth = screenWidth / 5 + lectureItemWidth
                            val subjectItem =
                                (data.items!![0] as VideoListStoryModel.SubjectItem).items
                            val itemClickListener = viewModelDelegate.videoItemClickListener
                            val videoStoryItemsListAdapter =
                                VideoStoryItemsListAdapter(
                                    subjectItem,
                                    itemClickListener,
                                    0,
                                    lectureItemWidth * 3,
                                    lectureImageWidth,
                                )
                            fragment.binding.recyclerVideoItems.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                            fragment.binding.recyclerVideoItems.adapter = videoStoryItemsListAdapter
                        } else if (data.items != null) {
                            fragment.binding.recyclerVideoItems.layoutManager = WrapContentLinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
                            val itemClickListener = viewModelDelegate.videoItemClickListener
                            val videoStoryListAdapter =
                                VideoStoryListAdapter(
                                    data.items!!,
                                    itemClickListener,
                                )
                            fragment.binding.recyclerVideoItems.adapter = videoStoryListAdapter
                        }
                        val permissions = arrayOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                        )
                        // Only READ is checked. When it is not granted, READ and WRITE are both
                        // requested through the host activity with request code 1010, so the
                        // result goes to that activity.
                        if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                "android.permission.READ_EXTERNAL_STORAGE",
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                fragment.requireActivity(),
                                permissions,
                                1010,
                            )
                        }
                    }
                }
                return Unit
            }

            26 -> {
                val fragment = target as AddContentFragment
                val viewState = p1 as ViewState<*>
                if (viewState is Success<*>) {
                    fragment.dismiss()
                }
                return Unit
            }

            else -> {
                // case 27
                val fragment = target as QuameTecPaginateFragment
                val pagination = p1 as ViewState<*>
                if (pagination is Success<*>) {
                    val paginationData = pagination.data as VideoStoryPagination?
                    val storyData = paginationData?.data
                    // A first page with data replaces the adapter and the grid. Any later page
                    // with non-empty data is appended to the existing adapter instead.
                    if (storyData != null && fragment.viewModel.page == 1) {
                        fragment.binding.txtTitle.hide()
                        // The same width rule as the single-subject video grid applies. The
                        // adapter gets three item widths and the image width.
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        val lectureItemWidth = screenWidth / 4
                        val lectureImageWidth = screenWidth / 5 + lectureItemWidth
                        val listClickListener = fragment.viewModel.videoItemClickListener
                        val videoStoryRowItemsListAdapter =
                            VideoStoryRowItemsListAdapter(
                                storyData,
                                listClickListener,
                                lectureItemWidth * 3,
                                lectureImageWidth,
                            )
                        fragment.adapter = videoStoryRowItemsListAdapter
                        fragment.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                        fragment.binding.recyclerVideoItems.layoutManager = fragment.layoutManager
                        fragment.binding.recyclerVideoItems.adapter = fragment.adapter
                        val permissions = arrayOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                        )
                        // Like the video list, this asks for both storage permissions when READ is
                        // missing and uses the same request code.
                        if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                "android.permission.READ_EXTERNAL_STORAGE",
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                fragment.requireActivity(),
                                permissions,
                                1010,
                            )
                        }
                    } else if (fragment.viewModel.page >= 1 && storyData != null && storyData.isNotEmpty()) {
                        // Appending needs the adapter that page 1 built. Without it, the page is
                        // dropped.
                        val rowAdapter = fragment.adapter
                        if (rowAdapter != null) {
                            val defaultObject = VideoStoryRowItemsListAdapter.DEFAULT_VIEW_TYPE
                            val existingItems = rowAdapter.modelList
                            if (storyData.isNotEmpty()) {
                                val updatedItems = ArrayList<VideoStoryItem>()
                                // The old items are copied before the adapter's list is cleared,
                                // because existingItems and currentItems name the same list
                                // object.
                                updatedItems.addAll(existingItems)
                                updatedItems.addAll(storyData)
                                val currentItems = existingItems as ArrayList<VideoStoryItem>
                                currentItems.clear()
                                currentItems.addAll(updatedItems)
                                // existingItems now holds the old and the new items, so its size
                                // minus the new count is the old size. Example: 6 shown and 4 new
                                // give a size of 10, so the insert starts at 6 with a count of 4.
                                rowAdapter.notifyItemRangeInserted(
                                    existingItems.size - storyData.size,
                                    storyData.size,
                                )
                                // Clearing the temporary list leaves the adapter's list untouched,
                                // since that list was refilled with its own references.
                                updatedItems.clear()
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
