/*
 * Fetches subjects for a type through SubjectItemUseCase and exposes them as LiveData. getSubject
 * hands the request to executeUseCase along with several callback objects, and loadState carries
 * the request states.
 */
package ir.norvizo.app.ui.lecture.subjects

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.KoinComponent
import app.observers2.ViewStateObserver
import app.work.dispatch.ViewModelActionDispatcher
import subject.callbacks.SubjectViewModelCallback
import org.koin.core.component.inject

class SubjectViewModel(
    application: Application
) : BaseViewModel(application), KoinComponent {
    /**
     * Koin resolves the use case lazily, on first access.
     */
    private val subjectItemUseCase: SubjectItemUseCase by inject<SubjectItemUseCase>()
    /**
     * The fragment observes this LiveData and rebuilds its list on each emitted value.
     */
    val subjects = MutableLiveData<List<Subject>>()
    /** Request states; the observer publishes each loaded list into subjects. */
    val loadState = MutableLiveData<Any>()
    init {
        // Registered with no lifecycle owner and never removed.
        loadState.observeForever(ViewStateObserver(this, 14))
    }

    /**
     * secTitle becomes the filter type, and canUseFromCache allows a cached result to satisfy the
     * request instead of fetching again.
     */
    fun getSubject(secTitle: String) {
        executeUseCase(
            {
                subjectItemUseCase.getSubjects(
                    SearchModelRequest(
                        filter = SearchModelRequest.Filter(type = secTitle),
                        canUseFromCache = true
                    )
                )
            },
            SubjectViewModelCallback(this, 0),
            SubjectViewModelCallback(this, 1),
            { ViewModelActionDispatcher(this, 1).invoke() },
            SubjectViewModelCallback(this, 2)
        )
    }

}
