/*
 * Holds filter state for the screens under navaFilters; EulogistFragment fetches it from the
 * activity's ViewModelProvider, so fragments that fetch it the same way share one instance. It
 * keeps a search request wrapped in an Event, seven selected-filter slots, a selected index and
 * the search text.
 */
package ir.norvizo.app.ui.navaFilters

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.SelectedFilterModel

class SharedViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Starts with an Event around a default-built request, so an observer gets a value as soon as
     * it subscribes.
     */
    val searchEvent = MutableLiveData(Event(SearchModelRequest()))
    val filterResults = MutableLiveData<Any>()
    val selectionLiveData = MutableLiveData<Any>()
    var selectedFilterOne = SelectedFilterModel()
    var selectedFilterTwo = SelectedFilterModel()
    var selectedFilterThree = SelectedFilterModel()
    var selectedFilterFour = SelectedFilterModel()
    var selectedFilterFive = SelectedFilterModel()
    var selectedFilterSix = SelectedFilterModel()
    var selectedFilterSeven = SelectedFilterModel()
    val selectedIndex = ObservableField<Int>(0)
    val searchText = ObservableField<String>("")
}
