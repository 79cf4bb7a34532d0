/*
 * Keeps one search request wrapped in an Event so each is consumed once. The query text, selected
 * tab, current page and total count are observable fields, and the chosen subject and filter are
 * replaceable models.
 */
package ir.norvizo.app.ui.poem_style.style

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.SelectedFilterModel

/** Activity-scoped style search state shared by the style filter screens, pager tabs and sort dialog. */
class StyleSharedViewModel : ViewModel() {
    val searchRequest = MutableLiveData(Event(SearchModelRequest()))
    val searchQuery = ObservableField<String>("")
    val selectedTab = ObservableField<Any>()
    /**
     * Pages count from 1.
     */
    val currentPage = ObservableInt(1)
    val totalCount = ObservableField<Int>()
    var selectedSubject = SelectedFilterModel()
    var selectedFilter = SelectedFilterModel()
}
