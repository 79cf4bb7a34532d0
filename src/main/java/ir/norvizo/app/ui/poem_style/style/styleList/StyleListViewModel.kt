/*
 * Loads style-filtered search pages and publishes their state for the style list screen.
 * loadFilterItems runs the search through executeUseCase with StyleListResultCallback handlers.
 * Two forever observers set up in init reopen canLoadNextPage and pass each state to
 * ViewStateObserver, and paginationData holds the latest page data.
 */
package ir.norvizo.app.ui.poem_style.style.styleList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers2.ViewStateObserver
import sounds.StyleListResultCallback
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
    /** The page data under the name the state observer writes it by. */
    val styles: MutableLiveData<PaginationSearchModel> get() = paginationData
    val filterItemsData: MutableLiveData<ViewState<Any>> = MutableLiveData()

    /**
     * Gate for the screen's scroll loading. The fragment clears it before a request, and it
     * returns to true on any filterItemsData emission or when the use case's completion block
     * runs.
     */
    var canLoadNextPage: Boolean = true

    init {
        // Registered before ViewStateObserver, so LiveData, which calls observers in registration
        // order, opens the flag first. observeForever keeps both observers for the view model's
        // whole life.
        filterItemsData.observeForever { canLoadNextPage = true }
        // A Success publishes its page on paginationData before the screen's observers run.
        filterItemsData.observeForever(ViewStateObserver(this, 16))
    }

    fun loadFilterItems(
        searchModelRequest: SearchModelRequest
    ) {
        executeUseCase(
            {
                // Writes the type onto the caller's object, so the shared request held by the
                // fragment also carries "style" afterwards.
                searchModelRequest.filter.type = "style"
                (searchUseCase as SearchUseCaseImple).search(
                    searchModelRequest
                )
            },
            StyleListResultCallback(this, 0),
            StyleListResultCallback(this, 1),
            { canLoadNextPage = true },
            StyleListResultCallback(this, 2)
        )
    }


}
