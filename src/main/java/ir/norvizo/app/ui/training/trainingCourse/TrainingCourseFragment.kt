package ir.norvizo.app.ui.training.trainingCourse

import androidx.fragment.app.viewModels

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel

class TrainingCourseFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.training_course_fragment
    }

    val viewModel: TrainingCourseViewModel by viewModels()

    /**
     * Hands BaseFragment the viewModels() instance, which is created lazily on first access.
     */
    override val createViewModel: BaseViewModel
        get() = viewModel
}
