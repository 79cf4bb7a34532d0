/*
 * Loads meeting series for a search request and routes each outcome to handler objects built with
 * this view model and an index. The load first marks stateLiveData as loading, then calls the
 * repository behind the injected use case. stateLiveData starts as NoState and is watched from
 * init with observeForever. The fragment reads canLoadMore and clears it before each paging load.
 */
package ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import app.observers2.FilterViewModelResultHandler
import app.observers2.ViewStateObserver
import app.ui.actions.ViewModelActionDispatcher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.MeetingSeriesUseCase
import ir.norvizo.domain.interaction.MeetingSeriesUseCaseImple
import org.koin.core.component.inject

class FilterMeetingSessionViewModel(app: Application) :
    BaseViewModel(app) {

    /**
     * Resolved lazily by Koin on first use.
     */
    private val useCase: MeetingSeriesUseCase by inject()
    val searchRequest = SearchModelRequest()
    var canLoadMore = true
    val filterLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Any>(NoState<Any>())
    val searchText = ""

    init {
        // observeForever needs no lifecycle owner, so the observer gets every state change from
        // construction on.
        stateLiveData.observeForever(ViewStateObserver(this, 0))
    }


    /**
     * A null searchModel falls back to a fresh SearchModelRequest. The cast needs the injected use
     * case to be a MeetingSeriesUseCaseImple, or it throws. Success, failure and error go to the
     * handler with indices 0, 1 and 2. No internet invokes the action dispatcher with 2.
     */
    fun loadFilterItems(searchModel: SearchModelRequest? = null) {
        executeUseCase(
            fn = {
                setLoading<Any>(stateLiveData)
                (useCase as MeetingSeriesUseCaseImple).repository.getMeetingSeries(
                    searchModel
                        ?: SearchModelRequest()
                )
            },
            onSuccess = FilterViewModelResultHandler(this, 0),
            onFailure = FilterViewModelResultHandler(this, 1),
            onNoInternet = { ViewModelActionDispatcher(this, 2)() },
            onError = FilterViewModelResultHandler(this, 2)
        )
    }
}
