/*
 * Runs a search through the injected search use case, publishes the result in items and keeps
 * paging flags for the caller. getFilterItem passes executeUseCase a request body that reopens
 * paging and marks state2 as loading, followed by outcome lambdas. Every outcome except the
 * offline one also goes to a MeetingSessionCallback built with this view model and an index.
 */
package ir.norvizo.app.ui.meetingSessionItems

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import app.viewmodels.bindings.MeetingSessionCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.search.SearchUseCase
import org.koin.core.component.inject

class MeetingSessionItemsViewModel(application: Application) :
    BaseViewModel(application) {
    val items = MutableLiveData<Any>()
    val state2 = MutableLiveData<Any>(NoState<Any>())
    private val searchUseCase by inject<SearchUseCase>()
    /**
     * Starts at 1 and is set back to 1 only by the last handler; nothing here moves it forward.
     */
    var page = 1
    var hasMore = true

    init {
        // keeps the state observed for the lifetime of the view model
        state2.observeForever { }
    }

    fun getFilterItem(searchModelRequest: SearchModelRequest) {
        executeUseCase(
            {
                // Set before each request, so a new search reopens paging even after an earlier
                // one closed it.
                hasMore = true
                state2.setLoading<Any>()
                searchUseCase.search(searchModelRequest)
            },
            {
                // items is typed Any, so observers must cast what they read.
                items.value = it.value
                MeetingSessionCallback(this, 0)(it)
            },
            MeetingSessionCallback(this, 1),
            {
                // Offline nothing is fetched, so paging stops until the next search.
                hasMore = false
            },
            {
                hasMore = false
                MeetingSessionCallback(this, 2)(it)
                // Resets paging after the callback has run.
                page = 1
            }
        )
    }
}
