package ir.norvizo.app.ui.poem_style.style.styleList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.interaction.search.SearchUseCaseImple
import ir.norvizo.domain.model.PaginationSearchModel
import org.koin.core.component.inject

class StyleListViewModel(application: Application) : BaseViewModel(application) {

    private val searchUseCase: SearchUseCase by inject()

    val paginationData: MutableLiveData<PaginationSearchModel> = MutableLiveData()
    val filterItemsData: MutableLiveData<ViewState<Any>> = MutableLiveData()

    var canLoadNextPage: Boolean = true

    init {
        // Any emission, data or error, re-enables the next page load.
        filterItemsData.observeForever { canLoadNextPage = true }
    }

    fun loadFilterItems(
        searchModelRequest: SearchModelRequest
    ) {
        executeUseCase(
            {
                // This changes the request passed in, so a shared request keeps type "style"
                // afterwards.
                searchModelRequest.filter.type = "style"
                (searchUseCase as SearchUseCaseImple).search(
                    searchModelRequest
                )
            },
            { filterItemsData.value = it },
            { paginationData.value = it },
            { canLoadNextPage = true },
            { filterItemsData.value = it }
        )
    }


}
