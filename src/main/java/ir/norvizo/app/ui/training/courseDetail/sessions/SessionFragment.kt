/*
 * Hosts the session list screen for a course detail passed in at construction.
 */
package ir.norvizo.app.ui.training.courseDetail.sessions

import android.content.Context
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.SessionFragmentBinding
import ir.norvizo.domain.model.CourseDetail

class SessionFragment(val courseDetail: CourseDetail? = null) :
    BaseFragment<SessionFragmentBinding, SessionViewModel>() {
    override fun getLayoutId(): Int = R.layout.session_fragment
    override val viewModel by viewModels<SessionViewModel>()
    /**
     * Each attach writes the constructor's course detail, possibly null, into the view model's
     * LiveData, where the click handler later finds the tapped episode.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.courseDetailLiveData.value = courseDetail
    }
}
