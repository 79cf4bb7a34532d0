package ir.norvizo.app.ui.poem_style.style.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StyleSubjectViewModel(application: Application) : BaseViewModel(application), KoinComponent {

    private val subjectUseCase: SubjectItemUseCase by inject()

    val subjectsLiveData = MutableLiveData<List<Subject>>()
    private val messageLiveData = MutableLiveData<String>()

    /**
     * The load starts when the ViewModel is created. It runs once per instance, so a configuration
     * change does not fetch again.
     */
    init {
        // observeForever needs no lifecycle owner, which a ViewModel lacks. Every message posted
        // here goes to showMessage.
        messageLiveData.observeForever { showMessage(it) }
        // The request only asks for subjects whose type is "style". On failure both callback
        // arguments are ignored and the list LiveData is marked as failed.
        executeUseCase(
            action = {
                subjectUseCase.getSubjectItems(
                    SearchModelRequest(filter = SearchModelRequest.Filter(type = "style"))
                )
            },
            onSuccess = { subjectsLiveData.onSuccess(it) },
            onModelStateDataLoading = { subjectsLiveData.onModelStateDataLoading(it) },
            onModelStateDataNoMoreData = { subjectsLiveData.onModelStateDataNoMoreData(it) },
            onFail = { _, _ -> subjectsLiveData.onFail() }
        )
    }
}
