package ir.norvizo.app.ui.sessionList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.SessionListUseCase
import org.koin.core.component.inject

class SessionListViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val loadingState = MutableLiveData(Loading())

    val useCase by inject<SessionListUseCase>()

    /**
     * Typed Any because the third and fifth callApi callbacks both post their result here.
     */
    val sessionItems: MutableLiveData<Any> = MutableLiveData()

    /**
     * The fragment passes this value, and since it is a val it always stays 1.
     */
    val page = 1

    init {
        loadingState.observeForever { callbackState(it) }
    }

    fun getSessionItems(slug: String, page: String) {
        callApi(
            { useCase.getSessionList(RowNavaModelRequest(slug, "15", page)) },
            { loadingState.postValue(Loading()) },
            { sessionItems.postValue(it) },
            { callbackState(it) },
            { sessionItems.postValue(it) }
        )
    }

}
