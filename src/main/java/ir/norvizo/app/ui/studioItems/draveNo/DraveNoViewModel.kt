package ir.norvizo.app.ui.studioItems.draveNo

import android.app.Application

import androidx.lifecycle.MutableLiveData

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import app.errors.setLoading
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

    val filterState = MutableLiveData<State>(NoState())

    // false while a search request runs, true again once it completes
    var hasMorePages = true

    /**
     * The observer is attached without a lifecycle owner, so it receives every state change for as
     * long as this LiveData exists.
     */
    init {
        filterState.observeForever(ViewStateObserver(this, filterState))
    }

    fun search(
        paginationRequestModel: SearchModelRequest
    ) {
        // Loading is set before the use case runs. On success, filterResults is filled before
        // Loaded is posted, so the fragment's totalPages check reads the page that was just
        // loaded. onComplete resets the state to NoState and allows paging again.
        startJob(
            action = {
                paginationRequestModel.toString()
                filterState.setLoading()
                useCase.search(paginationRequestModel)
            },
            onError = {
                filterState.setOnError(it)
            },
            onSuccess = {
                //handle filterResults
                filterResults.value = it
                filterState.value = SearchRequest.Loaded(it)
            },
            onComplete = {
                filterState.value = NoState()
                hasMorePages = true
            },
            onFailedState = {
                    throwable ->
                filterState.setOnFailed(throwable)
            }
        )
    }
}
