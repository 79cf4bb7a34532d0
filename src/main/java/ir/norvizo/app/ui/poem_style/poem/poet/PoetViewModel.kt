package ir.norvizo.app.ui.poem_style.poem.poet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.EmptyLoading
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.model.Eulogist
import org.koin.core.component.inject

class PoetViewModel(application: Application) : BaseViewModel(application) {

    private val useCase: EulogistUseCase by inject()

    /**
     * Stays Loading until the fetch succeeds.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    val eulogists = MutableLiveData<List<Eulogist>>()


    init {
        // Every loading state is passed to loadingStateHandle for the whole life of this view
        // model.
        loadingState.observeForever { loadingStateHandle(it) }

        // The fetch runs once, when the view model is created. It asks only for verified eulogists
        // with source "poem".
        executeUseCase(
            {
                useCase.getEulogist(
                    SearchModelRequest(
                        verifiedOnly = true,
                        filter = SearchModelRequest.Filter(
                            source = "poem"
                        )
                    )
                )
            },
            ::getEulogistItemCallback,
            ::failureError,
            ::noInternetConnection,
            ::retryCallback
        )
    }


    /**
     * The list is set first, and only then does the loading state become EmptyLoading.
     */
    private fun getEulogistItemCallback(eulogistList: List<Eulogist>) {
        eulogists.value = eulogistList
        loadingState.value = EmptyLoading()
    }

}
