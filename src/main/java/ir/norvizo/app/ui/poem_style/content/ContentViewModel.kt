package ir.norvizo.app.ui.poem_style.content

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import app.viewmodels.bindings.ViewModelStateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.content.ContentUseCase
import ir.norvizo.domain.model.ContentModel
import org.koin.core.component.inject

class ContentViewModel(application: Application) : BaseViewModel(application) {
    private val useCase: ContentUseCase by inject()
    val contentItems = MutableLiveData<Result<List<ContentModel>>>()
    /**
     * Starts as Loading so the first observer shows the loading state before any request runs.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    init {
        // Observed without a lifecycle, so every state change reaches the observer even while no
        // view is attached.
        loadingState.observeForever(ViewModelStateObserver(this))
    }
    fun getContentItems(){
        executeUseCase(
            job = {
                setLoading<Any>(loadingState)
                val request = SearchModelRequest(
                filter = SearchModelRequest.Filter(
                    type = "content"
                ))
                useCase.getContent(request)
            },
            onSuccess = {
                contentItems.postValue(this)
                setLoaded(loadingState)
            },
            onError = {
                tryAgain() {
                    // A retry reruns the whole request, which sets the state back to Loading.
                    getContentItems()
                }
            },
            onNetworkError = {
                setLoaded(loadingState)
            },
            reLogin = {
                postActions(TryAgainWithoutParamsEvenAction(::getContentItems))
            },
            handleError = true
        )
    }


}
