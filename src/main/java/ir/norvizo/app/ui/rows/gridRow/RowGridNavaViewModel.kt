/*
 * Holds the state for the grid screen and fetches its items through the injected use case.
 * getSounds lives in the companion and takes the view model explicitly. It sends each outcome to a
 * callback chosen by a numeric kind. The fragment reads and writes canLoadMore and pageNumber
 * directly, so these paging values live here and last as long as the view model does.
 */
package ir.norvizo.app.ui.rows.gridRow

import ir.norvizo.app.utils.Event
import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.navaRow.RowGridNavaUseCase
import org.koin.core.component.inject
import app.observers.StateObserver
import app.observers.ViewModelActions
import gridrow.RowGridNavaViewModelCallback

class RowGridNavaViewModel(application: Application) : BaseViewModel(application) {

    private val useCase: RowGridNavaUseCase by inject()
    val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * This starts in the Loading state before any request has been made.
     */
    val loadingLiveData: MutableLiveData<Any> = MutableLiveData(Loading<Any>())
    val sliderLiveData: MutableLiveData<Any> = MutableLiveData()
    val buttonClickEvent = MutableLiveData<Event<Boolean>>()

    /**
     * The fragment sets this to false before each page request, and paging stays blocked until it
     * is set back to true.
     */
    var canLoadMore = true
    /**
     * This matches the page getSounds asks for by default, so the first scroll-triggered request
     * uses page 2.
     */
    var pageNumber = 1

    init {
        // StateObserver kind 19 moves each Success into resultLiveData and re-enables paging.
        loadingLiveData.observeForever(StateObserver(this, 19))
    }

    companion object {

        /**
         * Page is passed as a string and defaults to "1", which is the initial load from onAttach.
         */
        fun getSounds(viewModel: RowGridNavaViewModel, slug: String, page: String = "1") {
            viewModel.executeUseCase(
                fn = { viewModel.useCase.getSounds(RowNavaModelRequest(slug, "20", page)) },
                onSuccess = { RowGridNavaViewModelCallback(viewModel, 0).invoke(it) },
                onFailure = { RowGridNavaViewModelCallback(viewModel, 1).invoke(it) },
                onNoInternet = { ViewModelActions(viewModel, 20).invoke() },
                onError = { RowGridNavaViewModelCallback(viewModel, 2).invoke(it) })
        }
    }
}
