package ir.norvizo.app.ui.studioItems.draveNo

import android.app.Application

import androidx.lifecycle.MutableLiveData

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import app.errors.setNoInternet
import ir.norvizo.app.base.ViewState
import app.observers2.ViewStateObserver
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.model.PaginationSearchModel

import org.koin.core.component.inject

/**
 * Runs searches for the studio list and exposes both the latest page and the request state.
 */
class DraveNoViewModel(application: Application) :
    BaseViewModel(application) {

    private val useCase: SearchUseCase by inject()
    val filterResults = MutableLiveData<PaginationSearchModel>()

    val filterState = MutableLiveData<ViewState<*>>(NoState<Any>())
    /** The page list under the name ViewStateObserver kind 10 uses. */
    val navaItems get() = filterResults

    // false while a search request runs, true again once it completes
    var hasMorePages = true
    var isLoaded by this::hasMorePages

    /**
     * The observer is attached without a lifecycle owner, so it receives every state change for as
     * long as this LiveData exists.
     */
    init {
        filterState.observeForever(ViewStateObserver(this, 10))
    }

    fun search(
        paginationRequestModel: SearchModelRequest
    ) {
        // Loading is set before the use case runs. On success, filterResults is filled before
        // Loaded is posted, so the fragment's totalPages check reads the page that was just
        // loaded. Completion resets the state to NoState and allows paging again.
        hasMorePages = false
        executeUseCase(
            fn = {
                filterState.value = SearchRequest.Loading
                useCase.search(paginationRequestModel)
            },
            onSuccess = {
                filterResults.value = it.value
                it.value?.let { page -> filterState.value = SearchRequest.Loaded(page) }
                filterState.value = NoState<Any>()
                hasMorePages = true
            },
            onFailure = {
                filterState.value = SearchRequest.Failed(it.throwable)
                hasMorePages = true
            },
            onError = {
                setNoInternet<Any>(it, filterState)
                hasMorePages = true
            }
        )
    }
}
