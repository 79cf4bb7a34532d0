/*
 * Packs many small no-argument actions into one function object. Kind, fixed at construction,
 * picks a branch that casts target to the type that branch expects. The branch then reloads data,
 * hands a view model's state holder to setNoInternet with a null exception, or looks up and
 * returns an object. A target of the wrong type throws on the cast, and any kind without its own
 * branch falls to else, which expects an AddNewNoteBookViewModel.
 */
package app.ui.actions

import android.app.NotificationManager
import app.errors.setNoInternet
import ir.norvizo.R
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionViewModel
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesViewModel
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.GarraNorFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.GarraNorViewModel
import ir.norvizo.app.ui.navaFilters.subject.SubjectViewModel
import ir.norvizo.app.ui.noteBooks.NotebookFragment
import ir.norvizo.app.ui.noteBooks.NotebookViewModel
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookViewModel
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectFragment
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectViewModel
import ir.norvizo.app.ui.poem_style.style.StyleViewModel
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleViewModel
import ir.norvizo.app.ui.poem_style.style.talriLia.TalriLiaViewModel
import ir.norvizo.app.ui.poem_style.style.styleDetail.StyleDetailViewModel
import ir.norvizo.app.ui.story.StoryViewModel
import ir.norvizo.app.ui.studioItems.StudioItemsViewModel
import ir.norvizo.app.ui.studioItems.draveNo.DraveNoViewModel
import ir.norvizo.app.ui.support.SupportViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.MeetingSeriesPagination
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.services.notification.NotificationHelper

// Runs one of several no-argument actions on the target, chosen by kind.
class ViewModelActionDispatcher(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * The result depends on the branch: Unit, whatever setNoInternet returns, a
     * NotificationManager, an iterator, a fragment, or null, so callers must cast it themselves.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as PoemSubjectFragment).loadData()
            Unit
        }
        // Unlike the result handlers, these branches pass null as the exception.
        1 -> setNoInternet<Any>(null, (target as PoemSubjectViewModel).loadingState)
        2 -> setNoInternet<Any>(null, (target as FilterMeetingSessionViewModel).stateLiveData)
        3 -> {
            val fragment = target as MeetingSeriesFragment
            val event = fragment.sharedViewModel?.searchEvent?.value
            // Each link is null-safe, so a missing sharedViewModel, event, request or filter gives
            // null, which fails the "1" check.
            val pageNumber = (((((event as Event<*>?)?.content) as SearchModelRequest?)?.filter))?.pageForFilter
            // On page 1 the old items are replaced by an empty list before the load starts.
            if (pageNumber == "1") {
                (fragment.viewModel.filterItems.value as MeetingSeriesPagination?)?.items = arrayListOf()
            }
            // This read uses !!, so a missing sharedViewModel, event or request throws
            // NullPointerException here instead of skipping the load.
            fragment.viewModel.loadFilterItems(
                ((fragment.sharedViewModel?.searchEvent?.value as Event<*>?)!!).content as SearchModelRequest
            )
            Unit
        }
        4 -> setNoInternet<Any>(null, (target as MeetingSeriesViewModel).state3)
        5 -> setNoInternet<Any>(null, (target as StyleViewModel).loadingState)
        6 -> setNoInternet<Any>(null, (target as StoryViewModel).loadingState)
        // The string is the Android notification service name; a null lookup fails the non-null
        // cast.
        7 -> (target as NotificationHelper).getSystemService("notification") as NotificationManager
        8 -> {
            val fragment = target as GarraNorFragment
            val event = fragment.sharedViewModel?.searchEvent?.value
            // Here the page comes from the request's own page field, not from filter.pageForFilter
            // as in kind 3.
            val pageNumber = (((event as Event<*>?)?.content as SearchModelRequest?))?.page
            if (pageNumber == "1") {
                // Page 1 resets poemsLiveData to a fresh PaginationSearchModel before the request.
                fragment.viewModel.poemsLiveData.value = PaginationSearchModel()
            }
            ((fragment.sharedViewModel?.searchEvent?.value as Event<*>?)?.content as SearchModelRequest?)?.let {
                // Without a request the let is skipped and the branch returns null instead of
                // Unit, with no exception, unlike kind 3.
                fragment.viewModel.getFilterItem(it)
                Unit
            }
        }
        9 -> setNoInternet<Any>(null, (target as GarraNorViewModel).stateLiveData)
        10 -> setNoInternet<Any>(null, (target as FilterStyleViewModel).styleLiveData)
        11 -> setNoInternet<Any>(null, (target as StudioItemsViewModel).loadingState)
        // Returns a new iterator over target, so any Iterable is accepted.
        12 -> (target as Iterable<*>).iterator()
        // Kinds 13-18, 23, 24 and 28 were library lambdas (OkHttp handshake, HTTP/2, web socket; the
        // chip bar's badge paint; Room invalidation tracker, shared statement, driver) merged in by R8.
        19 -> {
            val fragment = target as HomeFragment
            // Returns the parent fragment when there is one, otherwise the fragment itself.
            fragment.parentFragment ?: fragment
        }
        20 -> setNoInternet<Any>(null, (target as SubjectViewModel).stateLiveData)
        21 -> setNoInternet<Any?>(null, (target as TalriLiaViewModel).liveData)
        22 -> setNoInternet<Any?>(null, (target as DraveNoViewModel).filterState)
        25 -> {
            val fragment = target as NotebookFragment
            // The true flag is interpreted by NotebookViewModel.loadNoteBooks.
            fragment.viewModel.loadNoteBooks(true)
            Unit
        }
        // Kinds 26 and 27 hand over message and ticket-parent holders rather than a loading state.
        26 -> setNoInternet<Any>(null, (target as StyleDetailViewModel).messageLiveData)
        27 -> setNoInternet<Any>(null, (target as SupportViewModel).ticketParentsLiveData)
        else -> setNoInternet<Any?>(null, (target as AddNewNoteBookViewModel).resultLiveData)
    }
}
