package ir.norvizo.app.ui.rows.gridRow

import ir.norvizo.app.utils.Event
import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.navaRow.RowGridNavaUseCase
import org.koin.core.component.inject
import app.observers.ViewModelActions
import gridrow.RowGridNavaViewModelCallback
import ir.norvizo.domain.model.NavaItemSliderRow

class RowGridNavaViewModel(application: Application) : BaseViewModel(application) {

    private val useCase: RowGridNavaUseCase by inject()
    val resultLiveData: MutableLiveData<NavaItemSliderRow?> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Any> = MutableLiveData(Loading<Any>())
    val sliderLiveData: MutableLiveData<Any> = MutableLiveData()
    val buttonClickEvent = MutableLiveData<Event<Boolean>>()

    var canLoadMore = true
    /**
     * Starts at 1 to match getSounds' default page, so the first scroll-triggered request asks for
     * page 2.
     */
    var pageNumber = 1

    init {
        loadingLiveData.observeForever { }
    }

    companion object {

        /**
         * Each request asks for 20 items. The page number is sent as a string.
         */
        fun getSounds(viewModel: RowGridNavaViewModel, slug: String, page: String = "1") {
            viewModel.executeUseCase(
                fn = { viewModel.useCase.getSounds(RowNavaModelRequest(slug, "20", page)) },
                onSuccess = {
                    viewModel.resultLiveData.value = it.value
                    // Only a result re-enables paging, so the scroll listener stays blocked
                    // until it arrives.
                    viewModel.canLoadMore = true
                    RowGridNavaViewModelCallback(viewModel, 0).invoke(it)
                },
                onFailure = { RowGridNavaViewModelCallback(viewModel, 1).invoke(it) },
                onNoInternet = { ViewModelActions(viewModel, 20).invoke() },
                onError = { RowGridNavaViewModelCallback(viewModel, 2).invoke(it) })
        }
    }
}
