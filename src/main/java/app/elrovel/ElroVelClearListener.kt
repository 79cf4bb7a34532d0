/*
 * Resets one of the fragment's three filter chips when it is clicked, with kind choosing which
 * one: 0 is the first chip and its format filter, 1 is the third chip and its persone filter, and
 * any other kind is the second chip and its subjects filter. Each branch restores the chip's
 * default text and colors and blanks the matching selection name in sharedViewModel. It then drops
 * that filter from the pending searchRequest, resets paging to page one, reposts the request so
 * observers run a fresh search, and empties the adapter.
 */
package app.elrovel

import android.view.View
import androidx.core.content.ContextCompat
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelFragment
import ir.norvizo.databinding.ElroVelFragmentBinding

class ElroVelClearListener(val fragment: ElroVelFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Paging is reset both on the fragment and in the request (page "1"), so the two
                // stay in step at the first page.
                fragment.pageNumber = 1
                val binding = fragment.binding as ElroVelFragmentBinding
                binding.chipFirst.text = fragment.requireActivity().getString(R.string.choice_template)
                binding.chipFirst.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                binding.chipFirst.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))
                binding.chipFirst.isCloseIconVisible = false

                val viewModel = fragment.sharedViewModel
                viewModel.selectedFilter.name = ""

                // handled is cleared on the same object that is reposted below. If searchRequest
                // holds null, every ?. step here is skipped and postValue reposts null.
                viewModel.searchRequest.value?.handled = false
                viewModel.searchRequest.value?.content?.filter?.format = null
                viewModel.searchRequest.value?.content?.page = "1"

                // postValue hands the value to the main thread later, so observers run only after
                // this click handler returns, which is after the adapter below has been cleared.
                viewModel.searchRequest.postValue(
                    viewModel.searchRequest.value)

                // The old results, shown and loaded, are cleared before notifying, so the list stays
                // empty until new results arrive.
                fragment.adapter?.clearItems()
                fragment.adapter?.notifyDataSetChanged()
            }

            // This is the same sequence as kind 0, applied to the third chip and the persone
            // filter.
            1 -> {
                fragment.pageNumber = 1
                val binding = fragment.binding as ElroVelFragmentBinding
                binding.chipThird.text = fragment.requireActivity().getString(R.string.choice_poet)
                binding.chipThird.isCloseIconVisible = false
                binding.chipThird.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))
                binding.chipThird.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)

                val viewModel = fragment.sharedViewModel
                viewModel.selectedPoet.name = ""

                viewModel.searchRequest.value?.handled = false
                viewModel.searchRequest.value?.content?.filter?.persone = null
                viewModel.searchRequest.value?.content?.page = "1"

                viewModel.searchRequest.postValue(
                    viewModel.searchRequest.value)

                fragment.adapter?.clearItems()
                fragment.adapter?.notifyDataSetChanged()
            }

            else -> {
                // This is the fallback for every kind other than 0 and 1, so an unexpected kind
                // clears the subject chip.
                fragment.pageNumber = 1
                val binding = fragment.binding as ElroVelFragmentBinding
                binding.chipSecond.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
                binding.chipSecond.text = fragment.requireActivity().getString(R.string.choice_subject)
                binding.chipSecond.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))

                binding.chipSecond.isCloseIconVisible = false
                val viewModel = fragment.sharedViewModel
                viewModel.selectedSubject.name = ""

                viewModel.searchRequest.value?.handled = false

                viewModel.searchRequest.value?.content?.page = "1"
                viewModel.searchRequest.value?.content?.filter?.subjects = null

                viewModel.searchRequest.postValue(
                    viewModel.searchRequest.value)

                fragment.adapter?.clearItems()
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
