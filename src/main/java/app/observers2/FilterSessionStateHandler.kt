/*
 * Observer callback for the meeting-session fragment whose role is fixed by its constructor index.
 * With index 0 it takes a ViewState and, on Success, treats the data as MeetingSeriesPagination:
 * the first result creates the layout manager and adapter, a later result for page 1 replaces the
 * list, and other pages append to it. Any other index syncs the fragment's page number from the
 * shared search request, restores the chips for filters that have names, attaches close-icon
 * listeners and reloads the filter items.
 */
package app.observers2

import androidx.recyclerview.widget.GridLayoutManager
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionFragment
import ir.norvizo.app.ui.filterMeetings.filterNavabank.meetingSeries.SessionsAdapter
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.domain.model.MeetingSeriesPagination

class FilterSessionStateHandler(private val fragment: FilterMeetingSessionFragment,private val index:Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(index)
        {
             0 ->{
                 val state = p1 as ViewState<*>
                 // States other than Success leave the list untouched; a p1 that is not a
                 // ViewState throws ClassCastException.
                 if (state is Success<*>) {
                     val pagination = state.data as MeetingSeriesPagination
                     // The adapter is built on the first success, so whether it exists tells if a
                     // list is already shown.
                     if (fragment.sessionsAdapter == null) {
                         fragment.layoutManager = WrapContentLinearLayoutManager(GridLayoutManager.VERTICAL)
                         fragment.binding.recyclerView.layoutManager = fragment.layoutManager
                         fragment.sessionsAdapter = SessionsAdapter().apply {
                             sessions = ArrayList()
                         }
                         fragment.binding.recyclerView.adapter = fragment.sessionsAdapter
                         fragment.sessionsAdapter?.appendSessions(pagination.items)

                     } else if(fragment.pageNumber==1) {

                         // The size is read before clearing so that the removal notice covers the
                         // old rows; for example, 20 sessions gives notifyItemRangeRemoved(0, 20),
                         // and an empty list skips the notice.
                         val count = fragment.sessionsAdapter?.sessions?.size ?: 0
                         fragment.sessionsAdapter?.sessions?.clear()
                         if (count > 0) {
                             fragment.sessionsAdapter?.notifyItemRangeRemoved(0, count)
                         }
                         fragment.binding.recyclerView.removeAllViews()
                         fragment.sessionsAdapter?.appendSessions(pagination.items)

                     }
                     else
                     {
                         fragment.sessionsAdapter?.appendSessions(pagination.items)
                     }
                 }

             }
            else->{
                // Falls back to 0 when the request, its content or its page is null.
                fragment.pageNumber = fragment.sharedViewModel.searchRequest.value?.content?.page?.toInt() ?: 0

                if(fragment.sharedViewModel.filterThree.name.isNotEmpty())
                {
                    fragment.binding.chipFirst.text = fragment.sharedViewModel.filterThree.name
                    fragment.binding.chipFirst.isCloseIconVisible = true
                    fragment.styleChip(fragment.binding.chipFirst)
                }

                if(fragment.sharedViewModel.filterOne.name.isNotEmpty())
                {
                    fragment.binding.chipSecond.text =fragment.sharedViewModel.filterOne.name
                    fragment.binding.chipSecond.isCloseIconVisible = true
                    fragment.styleChip(fragment.binding.chipSecond)
                }

                if(fragment.sharedViewModel.filterTwo.name.isNotEmpty())
                {
                    fragment.binding.chipThird.text = fragment.sharedViewModel.filterTwo.name
                    fragment.binding.chipThird.isCloseIconVisible = true
                    fragment.styleChip(fragment.binding.chipThird)
                }
                // Index 3 clears the year chip, index 4 clears the lecture chip, and index 5 falls
                // to the else branch, which clears the subject chip.
                fragment.binding.chipFirst.setOnCloseIconClickListener(FilterChipClickListener(fragment,3))
                fragment.binding.chipThird.setOnCloseIconClickListener(FilterChipClickListener(fragment,4))
                fragment.binding.chipSecond.setOnCloseIconClickListener(FilterChipClickListener(fragment,5))

                fragment.viewModel.loadFilterItems(fragment.sharedViewModel.searchRequest.value?.content)

            }

        }
    }
}
