/*
 * Holds filter state for several screens. Each screen fetches this model from its activity's
 * ViewModelProvider, so all of them share one instance. The state is a current search request
 * wrapped in Event, three selected filters, a query text and a loading flag.
 */
package ir.norvizo.app.ui.filterMeetings

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.SelectedFilterModel

class SharedViewModel(application: Application) : BaseViewModel(application) {
    // Define shared data or LiveData
    val searchRequest = MutableLiveData(Event(SearchModelRequest()))

    /**
     * Each of the three starts as a default SelectedFilterModel. They are vars, so a screen can
     * replace a whole selection.
     */
    var filterOne : SelectedFilterModel = SelectedFilterModel()
    var filterTwo : SelectedFilterModel = SelectedFilterModel()
    var filterThree : SelectedFilterModel = SelectedFilterModel()

    val query = ObservableField("")
    val isLoading = MutableLiveData<Boolean>()
    val liveData = MutableLiveData<Any>()
    private val openTabNow = ObservableField(0)
}
