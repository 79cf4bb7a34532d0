/*
 * Loads a course's detail through a lazily injected CourseUseCase by passing the call and its
 * callbacks to BaseViewModel.executeUseCase. It holds the LiveData that the course info fragment
 * observes.
 */
package ir.norvizo.app.ui.training.courseDetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callbacks.courseinfo.CourseInfoViewModelCallback
import app.work.dispatch.ViewModelActionDispatcher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.CourseUseCase
import app.observers2.ViewStateObserver
import org.koin.core.component.inject

class CourseInfoViewModel(application: Application) : BaseViewModel(application) {
    private val courseUseCase: Lazy<CourseUseCase> = inject()

    val courseDetailLiveData = MutableLiveData<Any>()
    val messagesLiveData = MutableLiveData<Any>()
    /** The loaded course detail, set by the state observer. */
    val courseInfo = MutableLiveData<Any>()

    init {
        // The observer is registered without a lifecycle owner, so it receives every value for the
        // whole life of the view model.
        courseDetailLiveData.observeForever(ViewStateObserver(this, 23))
    }

    /**
     * Each call starts a new load, and the use case lambda captures the given id.
     */
    fun getCourseDetail(courseId: String){
        executeUseCase(
            {courseUseCase.value.loadCourseDetail(courseId)},
            CourseInfoViewModelCallback(this, 0),
            CourseInfoViewModelCallback(this, 1),
            { ViewModelActionDispatcher(this, 8).invoke() },
            CourseInfoViewModelCallback(this, 2)
        )
    }
}
