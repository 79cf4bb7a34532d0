package ir.norvizo.app.ui.poem_style.poem

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.SelectedFilterModel

/** Activity-scoped poem search state shared by PoemFragment, its filter screens and the sort dialog. */
class PoemSharedViewModel : ViewModel() {
    val searchRequest = MutableLiveData(Event(SearchModelRequest()))
    val searchQuery = ObservableField<String>("")
    var selectedPoet = SelectedFilterModel()
    var selectedSubject = SelectedFilterModel()
    var selectedFilter = SelectedFilterModel()
}
