/*
 * Fetches content items filtered by the type "content" and exposes them through LiveData. The
 * request starts in init, so creating the view model is enough to trigger it. executeUseCase runs
 * getSubject and routes its success, failure, no-internet and error outcomes to separate handlers.
 * loading is observed with observeForever, so that observer is not bound to any lifecycle.
 */
package ir.norvizo.app.ui.poem_style.content.content

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.viewmodels.bindings.ViewModelStateObserver
import subjectlist.SubjectListCallback
import app.work.dispatch.ViewModelActionDispatcher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.content.ContentUseCase
import ir.norvizo.domain.model.ContentModel
import org.koin.core.component.inject

class SubjectListViewModel(application: Application) : BaseViewModel(application) {

    private val useCase by inject<ContentUseCase>()

    val loading = MutableLiveData<Any>()

    val subjects = MutableLiveData<List<ContentModel>>()

    init {
        loading.observeForever(ViewModelStateObserver(this, 5))
        executeUseCase(
            fn = {
                getSubject()
            },
            onSuccess = SubjectListCallback(this, 0),
            onFailure = SubjectListCallback(this, 1),
            onNoInternet = { ViewModelActionDispatcher(this,
                25
            )() },
            onError = SubjectListCallback(this, 2),
        )
    }

    /**
     * Only the type filter is set in the request, and the call suspends, so it must run inside a
     * coroutine such as the one executeUseCase provides.
     */
    suspend fun getSubject() = useCase.getContent(
        SearchModelRequest(
            filter = SearchModelRequest.Filter(
                type = "content"
            )
        )
    )
}
