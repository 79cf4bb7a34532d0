package ir.norvizo.app.ui.meetingSessionItems

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.search.SearchUseCase
import org.koin.core.component.inject

class MeetingSessionItemsViewModel(application: Application) :
    BaseViewModel(application) {
    val items = MutableLiveData<Any>()
    val state2 = MutableLiveData<Any>(NoState())
    private val searchUseCase by inject<SearchUseCase>()
    var page = 1
    var hasMore = true

    init {
        // keeps the state observed for the lifetime of the view model
        state2.observeForever { }
    }

    /**
     * Each search starts over: hasMore returns to true and state2 shows loading before the use
     * case runs.
     */
    fun getFilterItem(searchModelRequest: SearchModelRequest) {
        executeUseCase(
            {
                hasMore = true
                state2.setLoading()
                searchUseCase.search(searchModelRequest)
            },
            {
                items.dispatchResults(it)
            },
            {
                if (it.refreshError() == 0) {
                    state2.setRefreshSuccess(items.value)
                } else state2.setRefreshError(it)

            },
            {
                // The trailing block clears hasMore, so further page requests stop once no more
                // results arrive.
                items.dispatchLoadMoreResults(it as Any, {}) {
                    hasMore = false
                }
                page++

            },
            {
                // A failure stops paging and resets page to 1 for the next search.
                hasMore = false
                state2.setRefreshError(it)
                page = 1
            }
        )
    }
}
