/*
 * Runs a search for a filter request and reports the result through two LiveData holders.
 * poemsLiveData receives the raw result. stateLiveData moves from NoState to loading, then to
 * Success or back to NoState. A ViewStateObserver bound to this view model watches stateLiveData
 * from init for the view model's whole life, so every state set here reaches it.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.Success
import app.errors.setLoading
import app.observers2.ViewStateObserver
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.search.SearchUseCase
import org.koin.core.component.inject

class GarraNorViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved lazily from Koin the first time getFilterItem runs.
     */
    private val searchUseCase by inject<SearchUseCase>()
    var isInitialLoad = true
    val poemsLiveData: MutableLiveData<Any> = MutableLiveData()
    val stateLiveData: MutableLiveData<Any> = MutableLiveData(NoState<Any>())
    var searchText = ""
    /** The sound type of this tab ("nava", "qari", ...); the layout picks its label from it. */
    var type: String? = null

    init {
        stateLiveData.observeForever(ViewStateObserver(this, 4))
    }

    /**
     * Loading is set inside fn, before the search call, so the observer sees it before any
     * outcome.
     */
    fun getFilterItem(searchModelRequest: SearchModelRequest) = executeUseCase(

        fn = {

            stateLiveData.setLoading<Any>()
            searchUseCase.search(searchModelRequest)
        }, onSuccess = {
            poemsLiveData.value = it.value
            // The screen's list follows the Success state.
            stateLiveData.value = Success<Any>(it.value)
        }, onFailure = {
            stateLiveData.value = NoState<Any>()
        }, onNoInternet = {
            isInitialLoad = false
        }, onError = {
            stateLiveData.value = NoState<Any>()
        })


}
