/*
 * Shows seven lecture pages in a ViewPager2 under a TabLayout, with a back button that hands the
 * press to the activity. onViewCreated builds tabTitles once per fragment instance and installs a
 * fresh FragmentPager on the child fragment manager. It then ties the tab strip to the pager
 * through a TabLayoutMediator, whose callback labels each tab with tabTitles at the same position.
 * onDestroyView detaches the mediator and clears the adapter before the view goes away. The title
 * list and the pager's page count must stay the same length, because the mediator indexes
 * tabTitles by page position.
 */
package ir.norvizo.app.ui.lecture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionFragment
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.lecture.subjects.SubjectLectureFragment
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.publicPlayList.PlayListFragment
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaFragment
import ir.norvizo.app.ui.story.StoryFragment
import ir.norvizo.app.utils.LECTURE_HOME_TYPE
import ir.norvizo.app.utils.LECTURE_PLAYLIST_TYPE
import ir.norvizo.app.utils.LECTURE_TYPE
import ir.norvizo.databinding.LecturerFragmentBinding

class LecturerFragment : BaseFragment<LecturerFragmentBinding, LecturerViewModel>() {
    override fun isViewReusable(): Boolean = false
    /**
     * Guards title building so it runs only on the first onViewCreated of this instance, even when
     * the view is recreated later.
     */
    private var tabsInitialized = false
    private var tabMediator: TabLayoutMediator? = null
    private val viewModelLazy by viewModels<LecturerViewModel>()
    /**
     * Read by the mediator's tab callback, so it needs an entry for every page position from 0 to
     * 6.
     */
    var tabTitles: List<String> = ArrayList<String>()

    override fun getLayoutId()= R.layout.lecturer_fragment

    override val viewModel get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }


    override fun onDestroyView() {
        // The mediator is detached and dropped before the adapter is cleared, so the tab strip
        // stops following a pager whose view is being destroyed.
        tabMediator?.detach()
        tabMediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    private class FragmentPager(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * The tab strip follows this count, and each tab reads tabTitles at the same position:
         * seven pages for the seven titles (the last, position 6, is the story page).
         */
        override fun getItemCount() = 7

        /**
         * Each call builds a new page; positions 0 to 5 are listed, and any other position, here
         * only 6, gets the story page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment(LECTURE_HOME_TYPE)
                1 -> EulogistFragment(LECTURE_TYPE)
                2 -> SubjectLectureFragment(LECTURE_TYPE)
                3 -> FilterMeetingSessionFragment()
                4 -> PlayListFragment(LECTURE_PLAYLIST_TYPE)
                5 -> RowGridNavaFragment("sokhanranivideo")
                else -> StoryFragment("storysokhanranii")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!tabsInitialized) {
            tabsInitialized = true
            // The fourth title is a literal rather than a string resource; the order must match
            // the page order in createFragment.
            tabTitles=arrayOf(getString(R.string.home), getString(R.string.lecturer),getString(R.string.subject),"سلسله جلسات",
                getString(R.string.play_list),
                getString(R.string.video), getString(R.string.story)).asList()
        }

        //تنظیم دکمه بازگشت
        binding.backButton.setOnClickListener { activity?.onBackPressed() }

        // Detaches any mediator left from an earlier view before a new adapter and mediator
        // replace it.
        tabMediator?.detach()
        binding.viewPager.adapter = FragmentPager(childFragmentManager, lifecycle)
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabMediator?.attach()

        // Always opens on the home page; with state saving off a recreated view does not restore
        // the last page, and with user input off swiping is disabled, so pages change only through
        // the tabs.
        binding.viewPager.setCurrentItem(0)
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.isUserInputEnabled = false
    }
}
