/*
 * Resets one filter chip of FilterStyleFragment to its unselected look and drops the matching
 * filter from both the shared and the fragment's own search request before reloading styles. Kind
 * 0 handles firstChip and persone, and any other kind handles secondChip and subjects. Both
 * branches keep the same order: chip look, shared name, handled flag, both filters, LiveData
 * reassignment, then getStyle.
 */
package app.style

import android.view.View

import androidx.core.content.ContextCompat

import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleFragment
import ir.norvizo.databinding.FilterStyleFragmentBinding

/**
 * Click listener for the filter chips of [FilterStyleFragment]: resets the chip, removes its
 * filter from the search requests and then calls the view model's getStyle().
 *
 * FilterStyleChipListener(kind=0): creator chip (first chip)
 * FilterStyleChipListener(kind=1): subject chip (second chip)
 */
class FilterStyleChipListener(
    val fragment: FilterStyleFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // creator chip click
                val binding = fragment.binding as FilterStyleFragmentBinding
                binding.firstChip.setTextColor(
                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color)
                )
                binding.firstChip.chipBackgroundColor =
                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                binding.firstChip.text =
                    fragment.requireActivity().getString(R.string.choice_creator_style)
                binding.firstChip.isCloseIconVisible = false
                fragment.sharedViewModel.selectedSubject.name = ""
                fragment.sharedViewModel.searchRequest.value?.hasBeenHandled = false
                // If the shared request value, its content or its filter is null, nothing happens
                // here, but the next line still clears the fragment's own request.
                fragment.sharedViewModel.searchRequest.value?.peekContent()?.filter?.persone = null
                fragment.viewModel.searchRequest.filter.persone = null
                // Reassigning the same object makes LiveData dispatch it again to active
                // observers, so they see the filter that was cleared in place above.
                fragment.sharedViewModel.searchRequest.value =
                    fragment.sharedViewModel.searchRequest.value
                // Called last, after both requests have lost the creator filter.
                fragment.viewModel.getStyle()
            }
            else -> {
                // subject chip click
                val binding = fragment.binding as FilterStyleFragmentBinding
                binding.secondChip.setTextColor(
                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color)
                )
                binding.secondChip.chipBackgroundColor =
                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                binding.secondChip.text =
                    fragment.requireActivity().getString(R.string.choice_subject)
                binding.secondChip.isCloseIconVisible = false
                fragment.sharedViewModel.selectedFilter.name = ""
                fragment.sharedViewModel.searchRequest.value?.hasBeenHandled = false
                fragment.sharedViewModel.searchRequest.value?.peekContent()?.filter?.subjects = null
                fragment.viewModel.searchRequest.filter.subjects = null
                // This is the same re-dispatch as in the creator branch, now carrying a request
                // without subjects.
                fragment.sharedViewModel.searchRequest.value =
                    fragment.sharedViewModel.searchRequest.value
                fragment.viewModel.getStyle()
            }
        }
    }
}
