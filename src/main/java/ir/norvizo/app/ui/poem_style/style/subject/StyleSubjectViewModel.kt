package ir.norvizo.app.ui.poem_style.style.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callbacks.stylesubject.StyleSubjectViewModelCallback
import app.observers2.ViewStateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StyleSubjectViewModel(application: Application) : BaseViewModel(application), KoinComponent {

    private val subjectUseCase: SubjectItemUseCase by inject()

    val subjects = MutableLiveData<List<Subject>>()
    val messageLiveData = MutableLiveData<Any>()

    /**
     * The load starts when the ViewModel is created. It runs once per instance, so a configuration
     * change does not fetch again.
     */
    init {
        // observeForever needs no lifecycle owner, which a ViewModel lacks. A Success posted here
        // publishes its list on subjects.
        messageLiveData.observeForever(ViewStateObserver(this, 22))
        // The request only asks for subjects whose type is "style".
        executeUseCase(
            {
                subjectUseCase.getSubjectItems(
                    SearchModelRequest(filter = SearchModelRequest.Filter(type = "style"))
                )
            },
            StyleSubjectViewModelCallback(this, 0),
            StyleSubjectViewModelCallback(this, 1),
            { },
            StyleSubjectViewModelCallback(this, 2)
        )
    }
}
