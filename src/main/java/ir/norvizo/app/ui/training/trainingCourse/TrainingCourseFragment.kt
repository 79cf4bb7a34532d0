/*
 * Shows training_course_fragment through BaseFragment, paired with TrainingCourseViewModel and its
 * generated binding.
 */
package ir.norvizo.app.ui.training.trainingCourse

import androidx.fragment.app.viewModels

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.TrainingCourseFragmentBinding

class TrainingCourseFragment : BaseFragment<TrainingCourseFragmentBinding, TrainingCourseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.training_course_fragment
    }

    /**
     * viewModels() creates the model lazily, scoped to this fragment's lifecycle.
     */
    override val viewModel: TrainingCourseViewModel by viewModels()
}
