package ir.norvizo.app.ui.rows.gridRow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.navaRow.RowGridNavaUseCase
import org.koin.core.component.inject

class RowGridNavaViewModel(application: Application) : BaseViewModel(application) {

    private val useCase: RowGridNavaUseCase by inject()
    val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Any> = MutableLiveData(Loading())
    val sliderLiveData: MutableLiveData<Any> = MutableLiveData()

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
            executeUseCase(
                viewModel, { viewModel.useCase.getSounds(RowNavaModelRequest(slug, "20", page)) },
                { viewModel.sliderLiveData.value = it },
                { viewModel.loadingLiveData.value = Loading(it) },
                { viewModel.resultLiveData.value = it }, {
                    // Only this callback re-enables paging, so the scroll listener stays blocked
                    // until it runs.
                    viewModel.canLoadMore = true
                    viewModel.sliderLiveData.value = it })
        }
    }
}
