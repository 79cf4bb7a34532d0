/*
 * Shows one course's detail in two tabs, a presentation page and a sessions page, inside a
 * ViewPager2. Loading starts in onAttach with the course id from the navigation arguments. Each
 * value that courseDetailLiveData later emits rebuilds the pager adapter and the tab mediator, so
 * the pages show the newest state.
 */
package ir.norvizo.app.ui.training.courseDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callbacks.courseinfo.CourseInfoFragmentCallback
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationFragment
import ir.norvizo.app.ui.training.courseDetail.sessions.SessionFragment
import ir.norvizo.databinding.CourseInfoFragmentBinding
import ir.norvizo.domain.model.CourseDetail

class CourseInfoFragment : BaseFragment<CourseInfoFragmentBinding, CourseInfoViewModel>() {
    private var tabMediator: TabLayoutMediator? = null

    override val viewModel: CourseInfoViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.course_info_fragment
    /**
     * This is resolved lazily through value, which needs the courseId argument set when navigating
     * here.
     */
    val navArgs = navArgs<CourseInfoFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts before the view exists. The result comes through courseDetailLiveData,
        // which is observed in onViewCreated, so a value set earlier is still delivered.
        viewModel.getCourseDetail(navArgs.value.courseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so the back handler is removed with the
        // view. A back press goes up one step in the navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigateUp()
        }

        // These are the tab titles, one per pager page. Their count must match getItemCount, since
        // the mediator indexes this list by position.
        val tabs= listOf("معرفی", "جلسات")
        viewModel.courseDetailLiveData.observe(viewLifecycleOwner){
            // Any state other than Success gives the pages a null course.
            // A new adapter is built on every emission, so pages are recreated with the latest
            // course and callbacks.
            val pager = FragmentPager(childFragmentManager, lifecycle)
            pager.course = (it as? Success<*>)?.data as? CourseDetail
            pager.presentationCallbackA = CourseInfoFragmentCallback(this, 0)
            pager.presentationCallbackB = CourseInfoFragmentCallback(this, 1)
            binding.pager.apply {
                // With two tabs the limit is 2, so both pages stay created.
                offscreenPageLimit = tabs.size
                // The pager's state is not saved (the adapter comes after the view's state is
                // restored), as on the other pager screens.
                isSaveEnabled = false
                adapter = pager
            }

            // The previous mediator is detached first, so only one mediator links the tab layout
            // and the pager after each emission.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = tabs[position]
            }.also { it.attach() }
        }
    }

    class FragmentPager(
        manager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(manager, lifecycle) {
        var course: CourseDetail? = null
        var presentationCallbackA: CourseInfoFragmentCallback? = null
        var presentationCallbackB: CourseInfoFragmentCallback? = null
        /**
         * The page count is fixed at two, the same count the tabs list above holds.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the presentation page and every other position is the sessions page.
            // Missing callbacks fall back to empty lambdas, and both pages get the same course,
            // which may be null.
            return  if (position == 0) PresentationFragment(course, presentationCallbackA ?: {}, presentationCallbackB ?: {}) else SessionFragment(course)
        }
    }

}
