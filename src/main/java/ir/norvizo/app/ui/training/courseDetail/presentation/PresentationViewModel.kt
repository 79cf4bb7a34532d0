package ir.norvizo.app.ui.training.courseDetail.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.AddUserToWhiteListUseCase
import ir.norvizo.domain.model.CourseDetail
import org.koin.core.component.inject

class PresentationViewModel(application: Application) : BaseViewModel(application)
{
    val courseDetailLiveData: MutableLiveData<CourseDetail?> = MutableLiveData<CourseDetail?>()
    private val addToWhiteListUseCase: AddUserToWhiteListUseCase by inject()
    val resultLiveData = MutableLiveData<Any?>().apply {
        observeForever { }
    }

    /**
     * Will be called when user bought a course.
     */
    fun addToWhiteList(courseId: String)
    {
        executeUseCase(
            request = {
                addToWhiteListUseCase.request(courseId)
            },
            onLoading = { resultLiveData.value = it },
            onError = { resultLiveData.value = it },
            onServerError = { resultLiveData.value = it },
            onResponseBad = { resultLiveData.value = it }
        )
    }


}
