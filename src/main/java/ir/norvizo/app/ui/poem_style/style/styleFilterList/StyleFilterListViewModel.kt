/*
 * Runs the subject and eulogist use cases through the base class's executeUseCase. Each call
 * passes three StyleFilterHandler instances, numbered 3–5 for subjects and 0–2 for eulogists, plus
 * an empty lambda. StyleFilterObserver instances 0 and 1 are attached to subjectsLiveData and
 * eulogistsLiveData at construction.
 */
package ir.norvizo.app.ui.poem_style.style.styleFilterList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import org.koin.core.component.inject
import stylefilter.StyleFilterHandler
import stylefilter.StyleFilterObserver

class StyleFilterListViewModel(application: Application) : BaseViewModel(application) {

    val itemsLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()

    /**
     * Set by the fragment from its navigation argument, for example "subject_style" or
     * "style_creator".
     */
    val listType = MutableLiveData<String>()

    //subject interaction
    val subjectUseCase: SubjectItemUseCase by inject()
    val subjectsLiveData = MutableLiveData<Any>()

    fun getSubject(request: SearchModelRequest) {
        // The handlers put the outcome on subjectsLiveData.
        executeUseCase(
                { subjectUseCase.getSubjects(request) },
                StyleFilterHandler(this, 3),
                StyleFilterHandler(this, 4),
                { },
                StyleFilterHandler(this, 5)
        )
    }
    //end subject interaction

    //eulogist interaction
    val eulogistUseCase: EulogistUseCase by inject()
    val eulogistsLiveData = MutableLiveData<Any>()

    /**
     * Follows the same pattern as getSubject, but with eulogistUseCase and handler numbers 0, 1
     * and 2.
     */
    fun getEulogist(request: SearchModelRequest) {
        executeUseCase(
                { eulogistUseCase.getEulogist(request) },
                StyleFilterHandler(this, 0),
                StyleFilterHandler(this, 1),
                { },
                StyleFilterHandler(this, 2)
        )
    }
    //end eulogist interaction


    init {
        // Registered in init, before any fetch runs, so values posted later reach these observers
        // without needing a lifecycle owner.
        subjectsLiveData.observeForever(StyleFilterObserver(this, 0))
        eulogistsLiveData.observeForever(StyleFilterObserver(this, 1))
    }
}
