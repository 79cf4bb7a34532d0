package filter

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import ir.norvizo.R
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.SelectedFilterModel

/**
 * Close icon of one filter chip of the filtered bank screen; index follows chip order: 0 date,
 * 1 eulogist, 2 subject, 3 surah, 4 part, 5 hizb, 6 page. The chip gets its label and colours
 * back, its shared slot and request field are cleared, the shared request goes back to page 1 and
 * the style tabs are built again, so the lists load without that filter.
 */
class ChipCloseListener(private val fragment: FilteredNavaBankFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        val shared = fragment.sharedViewModel
        val filter: SearchModelRequest.Filter? = shared.searchEvent.value?.content?.filter
        val local = fragment.viewModel.searchRequest.filter
        val chip: Chip
        val label: String
        when (index) {
            0 -> { chip = binding.chipSelectDate; label = fragment.getString(R.string.choice_year)
                shared.selectedFilterThree = SelectedFilterModel(); filter?.year = null; local.year = null }
            1 -> { chip = binding.chipZakerName; label = fragment.getString(when (fragment.viewModel.selectedStyle) {
                    "qari" -> R.string.choice_qari; "nava" -> R.string.choice_eulogist; else -> R.string.choice_lecture })
                shared.selectedFilterTwo = SelectedFilterModel(); filter?.persone = null; local.persone = null }
            2 -> { chip = binding.chipSubject; label = fragment.getString(R.string.choice_subject)
                shared.selectedFilterOne = SelectedFilterModel(); filter?.subjects = null; local.subjects = null }
            3 -> { chip = binding.chipSelectSurah; label = fragment.getString(R.string.choice_surah)
                shared.selectedFilterFour = SelectedFilterModel(); filter?.surahId = null; local.surahId = null }
            4 -> { chip = binding.chipSelectPart; label = fragment.getString(R.string.choice_part)
                shared.selectedFilterSix = SelectedFilterModel(); filter?.surahPartId = null; local.surahPartId = null }
            5 -> { chip = binding.chipSelectHizb; label = fragment.getString(R.string.choice_hizb)
                shared.selectedFilterFive = SelectedFilterModel(); filter?.hizbId = null; local.hizbId = null }
            else -> { chip = binding.chipSelectPage; label = fragment.getString(R.string.choice_page)
                shared.selectedFilterSeven = SelectedFilterModel(); filter?.surahPageId = null; local.surahPageId = null }
        }
        chip.text = label
        chip.isCloseIconVisible = false
        chip.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color))
        chip.chipBackgroundColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_background)
        // The Quran chips exclude each other; with one closed, all four can be chosen again.
        if (index >= 3) fragment.enableChips()
        shared.searchEvent.value?.let {
            it.content.page = "1"
            it.content.pageNumbers.replaceAll { "1" }
            it.handled = false
            shared.searchEvent.value = it
        }
        // The style tabs are built again, so every tab searches with the loosened filter.
        fragment.pagerNava = null
        fragment.viewModel.getStyle(fragment.viewModel.selectedStyle)
    }
}
