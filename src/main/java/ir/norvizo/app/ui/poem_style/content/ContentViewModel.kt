/*
 * Holds the content list and its loading state. getContentItems runs ContentUseCase through
 * executeUseCase, with a request filtered to type "content". Success, failure and error each go to
 * a ContentResultCallback built with a different index, and a missing connection is written to
 * loadingState through setNoInternet. loadingState starts as Loading, so observers see loading
 * until another state is set.
 */
package ir.norvizo.app.ui.poem_style.content

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import app.viewmodels.bindings.ViewModelStateObserver
import evtezo.callbacks.ContentResultCallback
import app.errors.setNoInternet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.content.ContentUseCase
import ir.norvizo.domain.model.ContentModel
import org.koin.core.component.inject

class ContentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from Koin lazily, on first access.
     */
    private val useCase: ContentUseCase by inject()
    @JvmField val contentItems = MutableLiveData<List<ContentModel>>()
    /**
     * Typed Any so that it can hold any of the state objects that setLoading and setNoInternet
     * write.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    init {
        // Registered without a lifecycle owner, so it receives every change to loadingState.
        loadingState.observeForever(ViewModelStateObserver(this, 2))
    }
    fun getContentItems(){
        // setLoading runs inside fn, so each call sets loadingState back to loading before the
        // request is sent.
        executeUseCase(
            fn = {
                setLoading<Any>(loadingState)
                val request = SearchModelRequest(
                filter = SearchModelRequest.Filter(
                    type = "content"
                ))
                useCase.getContent(request)
            },
            onSuccess = ContentResultCallback(this, 0),
            onFailure = ContentResultCallback(this, 1),
            onNoInternet = {
                setNoInternet<Any>(null, loadingState)
            },
            onError = ContentResultCallback(this, 2)
        )
    }


}
