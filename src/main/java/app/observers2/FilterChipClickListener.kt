/*
 * Click handler for the meeting-session filter screen whose behavior is fixed by the index given
 * at construction. Indices 0 to 2 open a FilterListFragment bottom sheet for one filter kind.
 * Index 3, index 4 and any other value each clear one applied filter: they reset its chip to the
 * unselected look, blank the matching shared filter name and id, drop that field from the shared
 * search request, re-emit the request and reload the filter items.
 */
package app.observers2

import android.view.View
import androidx.core.content.ContextCompat
import ir.norvizo.R
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterList.FilterListFragment
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionFragment

class FilterChipClickListener(private val fragment: FilterMeetingSessionFragment,private val index:Int) : View.OnClickListener {
    override fun onClick(view: View)
    {
        when(index)
        {
            // The three sheets differ only in the key string passed to FilterListFragment, and all
            // of them use the same tag.
            0->{
                FilterListFragment("lecture").show(fragment.childFragmentManager,"filterListBottomSheet")
            }
            1->
            {
                FilterListFragment("subject_type").show(fragment.childFragmentManager,"filterListBottomSheet")

            }
            2->
            {
                FilterListFragment("year_type").show(fragment.childFragmentManager,"filterListBottomSheet")
            }
            // Clears the year filter, which pairs chipFirst with sharedViewModel.filterThree.
            3->{
                fragment.binding.chipFirst.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))
                fragment.binding.chipFirst.isCloseIconVisible = false
                fragment.binding.chipFirst.text = fragment.getString(R.string.choice_year)
                fragment.binding.chipFirst.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                fragment.sharedViewModel.filterThree.name = ""
                fragment.sharedViewModel.filterThree.id = ""
                // If searchRequest has no value, these safe calls do nothing and the reassignment
                // below just sets null again.
                fragment.sharedViewModel.searchRequest.value?.handled=false
                fragment.sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter="1" // put first page
                fragment.sharedViewModel.searchRequest.value?.content?.filter?.year = null
                // Reassigning the same object is what makes LiveData notify its observers; the
                // in-place field changes above emit nothing on their own.
                fragment.sharedViewModel.searchRequest.value = fragment.sharedViewModel.searchRequest.value
                // The fragment view model's own request is cleared too, so that it matches the
                // shared one before loadFilterItems runs with the shared content, which may be
                // null.
                fragment.viewModel.searchRequest.filter.year = null
                fragment.viewModel.loadFilterItems(fragment.sharedViewModel.searchRequest.value?.content)
            }
            // Clears the lecture filter, which pairs chipThird with filterTwo and the persone
            // field.
            4->{
                fragment.binding.chipThird.text = fragment.getString(R.string.choice_lecture)
                fragment.binding.chipThird.isCloseIconVisible = false
                fragment.binding.chipThird.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))
                fragment.binding.chipThird.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                fragment.sharedViewModel.filterTwo.name = ""
                fragment.sharedViewModel.filterTwo.id= ""
                fragment.sharedViewModel.searchRequest.value?.handled=false
                fragment.sharedViewModel.searchRequest.value?.content?.filter?.persone = null
                fragment.sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter="1" // put first page
                fragment.sharedViewModel.searchRequest.value = fragment.sharedViewModel.searchRequest.value
                fragment.viewModel.searchRequest.filter.persone = null
                fragment.viewModel.loadFilterItems(fragment.sharedViewModel.searchRequest.value?.content)

            }
            else->
            {
                // Reached with index 5 from FilterSessionStateHandler; clears the subject filter
                // held in chipSecond, filterOne and the subjects field.
                fragment.binding.chipSecond.text = fragment.getString(R.string.choice_subject)
                fragment.binding.chipSecond.isCloseIconVisible = false
                fragment.binding.chipSecond.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))
                fragment.binding.chipSecond.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                fragment.sharedViewModel.filterOne.name = ""
                fragment.sharedViewModel.filterOne.id= ""
                fragment.sharedViewModel.searchRequest.value?.handled=false
                fragment.sharedViewModel.searchRequest.value?.content?.filter?.subjects = null
                fragment.sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter="1"
                fragment.sharedViewModel.searchRequest.value = fragment.sharedViewModel.searchRequest.value
                fragment.viewModel.searchRequest.filter.subjects = null
                fragment.viewModel.loadFilterItems(fragment.sharedViewModel.searchRequest.value?.content)

            }
        }
    }

}
