/*
 * Runs a search through SearchUseCase and reports each stage in state. state starts as NoState, is
 * set to Loading before the call, and then becomes Success with the result's data or Error with
 * its error. ErrorPublisher.sendErrorEvent receives null on completion and the exception when the
 * launch fails.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.garraNor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import h.ErrorPublisher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.search.SearchUseCase
import org.koin.core.component.inject

class GarraNorViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Resolved through Koin on first access, which happens inside the suspend block of
     * getFilterItem.
     */
    private val searchUseCase: SearchUseCase by inject()
    var isInitial = true
    val filterItems = MutableLiveData<Any>()
    val state: MutableLiveData<Any> = MutableLiveData<Any>(NoState())

    var searchText: String = ""

    init {
        state.f(this::loadState)
    }

    fun getFilterItem(searchModelRequest: SearchModelRequest) {

        // Each call starts a new launch, and nothing here stops a search that is already running.
        launch(
            suspendLaunch = {
                state.j(Loading())
                searchUseCase.search(
                    searchModelRequest
                )
            }, successLaunch = {
                state.j(Success(it.data))
            }, errorLaunch = {
                state.j(Error(it.error, null))
            }, completedLaunch = {
                ErrorPublisher.sendErrorEvent(null, state)
            }, onErrorLaunch = {
                ErrorPublisher.sendErrorEvent(it, state)
            }
        )
    }

}
