/*
 * Copies the data of a successful ViewState into one of four FilterListViewModel fields picked by
 * branch. A state that is not Success is ignored, so the field keeps its previous value.
 */
package app.filterlist

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.FilterListViewModel
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.YearModel

/**
 * فقط در صورت موفقیت، دادهٔ حالت را در LiveData مربوط ست می‌کند.
 */
internal class FilterListStateObserver(
    private val viewModel: FilterListViewModel,
    private val branch: Int,
) : Observer<ViewState<*>> {

    override fun onChanged(state: ViewState<*>) {
        // Branch 0 feeds isLoading, 1 feeds yearItems, 2 feeds eulogistItems, and any other number
        // feeds subjectItems. The list casts cannot check element types, so a wrong element type
        // only fails when the items are read.
        when (branch) {
        0 -> if (state is Success<*>) viewModel.isLoading.value = state.data as Boolean?
        1 -> if (state is Success<*>) viewModel.yearItems.value = state.data as List<YearModel>?
        2 -> if (state is Success<*>) viewModel.eulogistItems.value = state.data as List<Eulogist>?
        else -> if (state is Success<*>) viewModel.subjectItems.value = state.data as List<Subject>?
        }
    }
}
