package ir.norvizo.app.ui.poem_style.content.filterList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.content.ContentUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentFilterListViewModel(application: Application) : BaseViewModel(application),
    KoinComponent {
    /**
     * Shared by getSubject and getContent, so these flags show whichever request updated them
     * last.
     */
    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    val typeLiveData = MutableLiveData<String>()
    /**
     * Resolved from Koin on the first read of value, not when the view model is built.
     */
    val subjectUseCase: Lazy<SubjectItemUseCase> = inject()
    val contentUseCase: Lazy<ContentUseCase> = inject()

    private val subjectsLiveData = MutableLiveData<Any>()
    private val contentsLiveData = MutableLiveData<Any>()


    init {
        // New data clears any previous error
        subjectsLiveData.observeForever { errorState.value = false }

        contentsLiveData.observeForever { errorState.value = false }
    }

    /**
     * The lambdas switch loading on and off, store the result in subjectsLiveData, or set
     * errorState to true.
     */
    fun getSubject(request: SearchModelRequest) {
        callApi(
            { subjectUseCase.value.getSubject(request) },
            { loadingState.value = true },
            { loadingState.value = false },
            { subjectsLiveData.value = it },
            { errorState.value = true }
        )
    }

    fun getContent(request: SearchModelRequest) {
        callApi(
            { contentUseCase.value.getContent(request) },
            { loadingState.value = true },
            { loadingState.value = false },
            { contentsLiveData.value = it },
            { errorState.value = true }
        )
    }

}
