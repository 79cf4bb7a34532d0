/*
 * Shows followed people in three tabs, each a FollowedItemFragment given one type constant:
 * EULOGIST_TYPE, LECTURER_TYPE or QARY_TYPE. The tabs live in a ViewPager2 that a
 * TabLayoutMediator links to a TabLayout. onViewCreated builds the localized tab titles first,
 * then installs the pager adapter and attaches the mediator, whose label callback reads tabTitles
 * by position. FollowedEulogistViewModel adds nothing of its own.
 */
package ir.norvizo.app.ui.profile.followedEulogists

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemFragment
import ir.norvizo.app.utils.EULOGIST_TYPE
import ir.norvizo.app.utils.LECTURER_TYPE
import ir.norvizo.app.utils.QARY_TYPE
import ir.norvizo.databinding.FragmentFollowedEulogistBinding

class FollowedEulogistFragment :
    BaseFragment<FragmentFollowedEulogistBinding, FollowedEulogistViewModel>() {
    companion object {
        /**
         * Index of the page selected on creation; 0 is the eulogist page.
         */
        const val defaultTab = 0
    }

    override val viewModel by viewModels<FollowedEulogistViewModel>()
    override fun getLayoutId(): Int = R.layout.fragment_followed_eulogist


    /**
     * Empty until onViewCreated fills it; the mediator indexes it by pager position, so it needs
     * one title for each of the three pages.
     */
    var tabTitles: List<String> = arrayListOf()

    class FragmentPager(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        // Must stay in step with the three tab titles and the createFragment cases.
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // Positions other than 0 and 1 fall to QARY_TYPE, so position 2 gives the qary page.
            return when (position) {
                0 -> FollowedItemFragment(EULOGIST_TYPE)
                1 -> FollowedItemFragment(LECTURER_TYPE)
                else -> FollowedItemFragment(QARY_TYPE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabTitles = listOf(
            getString(R.string.eulogist),
            getString(R.string.lecturer),
            getString(R.string.qary)
        )

        if (isAdded) {
            // childFragmentManager and this fragment's lifecycle bind the page fragments to this
            // fragment.
            binding.pager.adapter = FragmentPager(childFragmentManager, lifecycle)
            TabLayoutMediator(
                binding.tabLayout,
                binding.pager
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            binding.pager.setCurrentItem(defaultTab)
            // The pager's own view state is not saved, so a recreated view starts again from
            // defaultTab.
            binding.pager.isSaveEnabled = false
            // Swiping is off, so pages change only by tapping tabs.
            binding.pager.isUserInputEnabled = false

        }

    }
}
