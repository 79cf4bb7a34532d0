/*
 * Loads the course main page once, when the view model is created, and exposes it with a loading
 * state for data binding. getCourses runs the use case through executeUseCase, passing
 * TrainingResultCallback handlers that differ only by index. An observer is attached to
 * loadingState before the load starts. Clicking a course item navigates to courseInfoFragment with
 * that course's id.
 */
package ir.norvizo.app.ui.training.training

import android.app.Application
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.training.masterDetail.CourseItemsClickListener
import ir.norvizo.domain.interaction.CourseMainPageUseCase
import ir.norvizo.domain.model.CoursesMain
import org.koin.core.component.inject
import app.viewmodels.bindings.ViewModelStateObserver
import training.callbacks.TrainingResultCallback

class TrainingViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Starts as Loading, so the screen shows a loading state before any result arrives.
     */
    val loadingState: MutableLiveData<ViewState<*>> = MutableLiveData(Loading<Any>())

    private val courseUseCase: CourseMainPageUseCase by inject()

    val courses = MutableLiveData<CoursesMain>()

    val itemCourseItemClickListener: CourseItemsClickListener = object : CourseItemsClickListener {
        override fun onItemClick(view: View, courseId: String) {
            // The id travels under the "courseId" bundle key with no navigation options.
            Navigation.findNavController(view)
                .navigate(R.id.courseInfoFragment, bundleOf("courseId" to courseId), null)
        }

    }

    init {
        // This observer has no lifecycle owner, so every loaded state reaches courses whether or
        // not a view is attached.
        loadingState.observeForever(ViewModelStateObserver(this, 1))

        // The call comes after the observer is registered, so the observer sees every state the
        // load sets.
        getCourses()
    }

    private fun getCourses() {
        // The fourth argument sets loadingState back to Loading.
        executeUseCase(
            { courseUseCase.getMain() },
            TrainingResultCallback(this, 0),
            TrainingResultCallback(this, 1),
            { loadingState.value = Loading<Any>() },
            TrainingResultCallback(this, 2),
            showLoading = true
        )
    }

}
