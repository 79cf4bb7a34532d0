/*
 * Loads subjects or contents for the filter list through use cases injected by Koin, and exposes
 * each result on its own LiveData. getSubject and getContent hand the use case call to
 * executeUseCase along with indexed handlers. Observers attached at construction watch both result
 * LiveData for as long as the view model exists.
 */
package ir.norvizo.app.ui.poem_style.content.filterList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ContentFilterCallback
import app.viewmodel.FilterListResultHandler
import app.viewmodel.FilterListStateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.content.ContentUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentFilterListViewModel(application: Application) : BaseViewModel(application),
    KoinComponent {
    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    /**
     * Holds the list kind, which the fragment sets before calling getSubject or getContent.
     */
    val typeLiveData = MutableLiveData<String>()
    /**
     * Koin resolves the use case only on first access to value, which happens inside the lambda
     * passed to executeUseCase.
     */
    val subjectUseCase: Lazy<SubjectItemUseCase> = inject()
    val contentUseCase: Lazy<ContentUseCase> = inject()

    val subjectsLiveData = MutableLiveData<Any>()
    val contentsLiveData = MutableLiveData<Any>()


    init {
        // The data of a Success on subjectsLiveData goes to loadingState, on contentsLiveData to
        // errorState.
        subjectsLiveData.observeForever(FilterListStateObserver(this, 0))

        contentsLiveData.observeForever(FilterListStateObserver(this, 1))
    }

    /**
     * The result handlers put the outcome on subjectsLiveData.
     */
    fun getSubject(request: SearchModelRequest) {
        // The call is wrapped in a lambda so it runs only when executeUseCase invokes it.
        executeUseCase(
            { subjectUseCase.value.getSubject(request) },
            FilterListResultHandler(this, 0),
            FilterListResultHandler(this, 1),
            ContentFilterCallback(this, 0),
            FilterListResultHandler(this, 2)
        )
    }

    /**
     * Mirrors getSubject with the content use case, using handler indices 3 to 5 and callback
     * index 1.
     */
    fun getContent(request: SearchModelRequest) {
        executeUseCase(
            { contentUseCase.value.getContent(request) },
            FilterListResultHandler(this, 3),
            FilterListResultHandler(this, 4),
            ContentFilterCallback(this, 1),
            FilterListResultHandler(this, 5)
        )
    }

}
