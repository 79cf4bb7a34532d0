/*
 * Holds search state for the navaBank screens, which the eulogist fragment obtains scoped to the
 * activity so they share one instance: a search request wrapped in Event, nullable result and
 * message slots, seven filter selections each starting as a fresh default SelectedFilterModel, and
 * a tab index and search text held as ObservableField for data binding.
 */
package ir.norvizo.app.ui.navaBank

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.SelectedFilterModel

class SharedViewModel(application: Application) : BaseViewModel(application) {

    val searchEvent = MutableLiveData(Event(SearchModelRequest()))
    val resultList = MutableLiveData<Any?>()
    val messageState = MutableLiveData<Any?>()

    var cityFilter : SelectedFilterModel = (SelectedFilterModel())
    var categoryFilter : SelectedFilterModel = (SelectedFilterModel())
    var stateFilter : SelectedFilterModel = (SelectedFilterModel())
    var dateFilter : SelectedFilterModel = (SelectedFilterModel())
    var priceFilter : SelectedFilterModel = (SelectedFilterModel())
    var sortFilter : SelectedFilterModel = (SelectedFilterModel())
    var tagFilter : SelectedFilterModel = (SelectedFilterModel())

    val selectedTab: ObservableField<Int> = ObservableField(0)
    val searchText : ObservableField<String> = ObservableField("")
}
