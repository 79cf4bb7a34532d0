package ir.norvizo.app.ui.lecture.subjects

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubjectViewModel(
    application: Application
) : BaseViewModel(application), KoinComponent {
    private val subjectItemUseCase: SubjectItemUseCase by inject<SubjectItemUseCase>()
    val subjects = MutableLiveData<List<Subject>>()
    val loadState = MutableLiveData<Boolean>()
    init {
        // Registers a no-op observer so loadState always has an active observer; it is never
        // removed.
        loadState.observeForever { }
    }

    /**
     * secTitle is the fragment's soundType; each result replaces the whole subjects list.
     */
    fun getSubject(secTitle: String) {
        launchUseCase(
            {
                subjectItemUseCase.getSubjects(
                    SearchModelRequest(
                        filter = SearchModelRequest.Filter(secTitle = secTitle),
                        isGetLocalCache = true
                    )
                )
            },
            { subjects.value = it },
            { loadState.value = false },
            { loadState.value = true },
            { loadState.value = false }
        )
    }

}
