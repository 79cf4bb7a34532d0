/*
 * Loads one page of a session's rows through SessionListUseCase and exposes progress and results
 * as LiveData. loadingState starts as Loading, and a forever observer of kind 26 watches it from
 * init. getSessionItems asks for 15 items per page and hands the outcomes to the result handlers.
 */
package ir.norvizo.app.ui.sessionList

import app.observers.StateObserver
import app.observers.ViewModelActions
import app.sessionlist.SessionListResultHandler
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

    val loadingState = MutableLiveData<Any>(Loading<Any>())

    val useCase by inject<SessionListUseCase>()

    /**
     * Typed Any: it takes the data of each Success that reaches loadingState.
     */
    val sessionItems: MutableLiveData<Any> = MutableLiveData()

    /**
     * This is a val, so every call requests page 1.
     */
    val page = 1

    init {
        // observeForever has no lifecycle owner, so this observer gets states even while no view
        // is observing.
        loadingState.observeForever(StateObserver(this, 26))
    }

    fun getSessionItems(slug: String, page: String) {
        executeUseCase(
            { useCase.getSessionList(RowNavaModelRequest(slug, "15", page)) },
            SessionListResultHandler(this, 0),
            SessionListResultHandler(this, 1),
            { ViewModelActions(this, 28).invoke() },
            SessionListResultHandler(this, 2)
        )
    }

}
