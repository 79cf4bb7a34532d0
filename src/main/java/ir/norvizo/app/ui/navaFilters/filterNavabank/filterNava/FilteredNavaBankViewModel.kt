/*
 * Loads Style items through StyleItemUseCase. getStyle puts the requested type into the shared
 * searchRequest filter, then runs the use case through executeUseCase with
 * FilteredNavaBankResultHandler instances coded 0, 1 and 2 and an empty lambda. From init, a
 * StateObserver bound to this model observes styleLiveData forever.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.filter.results.FilteredNavaBankResultHandler
import app.observers.StateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.style.StyleItemUseCase
import ir.norvizo.domain.model.Style
import org.koin.core.component.inject

class FilteredNavaBankViewModel(application: Application) : BaseViewModel(application) {

    val items = MutableLiveData<List<Style>>(arrayListOf())
    var searchText: String = ""
    val searchRequest: SearchModelRequest = SearchModelRequest()
    private val styleItemUseCase by inject<StyleItemUseCase>()
    var selectedStyle = ""
    val styleLiveData = MutableLiveData<Any>()

    init {
        styleLiveData.observeForever(StateObserver(this, 27))
    }

    fun getStyle(styleType: String) {
        executeUseCase(
            {
                // The same request object is reused on every call, so this type stays set until
                // the next call changes it.
                searchRequest.filter.type = styleType
                styleItemUseCase.getStyles(searchRequest)
            },
            FilteredNavaBankResultHandler(this, 0),
            FilteredNavaBankResultHandler(this, 1),
            { },
            FilteredNavaBankResultHandler(this, 2)
        )

    }


}
