package ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava

import android.app.Application
import androidx.lifecycle.MutableLiveData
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
    private val styleLiveData = MutableLiveData<List<Style>>()

    init {
        // observeForever has no lifecycle owner, so this stays registered while the view model
        // lives. Every style result is copied into items.
        styleLiveData.observeForever {
            items.value = it
        }
    }

    fun getStyle(styleType: String) {
        executeUseCase(
            {
                // searchRequest is one reused instance, so only the type changes here. Its other
                // filter fields carry over between calls.
                searchRequest.filter.type = styleType
                styleItemUseCase.getStyles(searchRequest)
            },
            { models ->
                styleLiveData.value = models
            },
            {
                logResultHandler("FilteredNavaBankViewModel getDynamicIds", it)
            },
            { },
            { }
        )

    }


}
