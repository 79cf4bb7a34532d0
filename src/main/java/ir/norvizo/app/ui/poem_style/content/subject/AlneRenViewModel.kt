/*
 * Loads the subjects of one content item through SubjectItemUseCase and publishes them in
 * subjectsData, with statusData as a loading flag. executeUseCase from BaseViewModel runs the
 * request and routes its outcome to one of the three callbacks.
 */
package ir.norvizo.app.ui.poem_style.content.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.inject

class AlneRenViewModel(application: Application) : BaseViewModel(application) {

    val subjectUseCase: SubjectItemUseCase by inject()

    val statusData = MutableLiveData<Boolean>()
    val subjectsData = MutableLiveData<List<Subject>>()

    init {
        // statusData drops to false whenever a list arrives, including the empty one posted on
        // failure; this observer has no lifecycle owner.
        subjectsData.observeForever { statusData.value = false }
    }

    fun getSubject(slug: String) {
        executeUseCase(
            {
                subjectUseCase(
                    SearchModelRequest(
                        filter = SearchModelRequest.Filter(type = "content", content = slug)
                    )
                )
            },
            onSuccess = { subjectsData.value = it.value },
            onFailure = { subjectsData.value = emptyList() },
            onLoading = { statusData.value = true }
        )
    }
}
