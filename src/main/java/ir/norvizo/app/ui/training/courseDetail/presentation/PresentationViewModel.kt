/*
 * Holds the course shown on the presentation screen and sends the request that adds the user to a
 * course's white list, passing success, failure and error results to separate handlers and
 * no-internet to its own action. The fragment fills courseDetailLiveData when it attaches and
 * observes resultLiveData.
 */
package ir.norvizo.app.ui.training.courseDetail.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.AddUserToWhiteListUseCase
import ir.norvizo.domain.model.CourseDetail
import org.koin.core.component.inject
import app.courseDetail.handlers.PresentationResultHandler
import app.work.dispatch.ViewModelActionDispatcher

class PresentationViewModel(application: Application) : BaseViewModel(application)
{
    /**
     * Stays empty unless the fragment was given a course, so readers must handle a null value.
     */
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
            fn = {
                addToWhiteListUseCase.request(courseId)
            },
            onSuccess = PresentationResultHandler(0, this),
            onFailure = PresentationResultHandler(1, this),
            onNoInternet = { ViewModelActionDispatcher(this, 11).invoke() },
            onError = PresentationResultHandler(2, this)
        )
    }


}
