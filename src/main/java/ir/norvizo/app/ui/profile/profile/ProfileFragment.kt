/*
 * Shows a five-tab profile screen and, on its first opening, a tap-target hint on the followed
 * tab. onViewCreated builds the tab titles, gives a FragmentPager to the ViewPager2 and links the
 * pager to the TabLayout. The mediator labels each tab from tabTitles by pager position. The order
 * of the titles and FragmentPager's position mapping must stay aligned.
 */
package ir.norvizo.app.ui.profile.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.appWidget.taptargetview.TapTarget
import ir.norvizo.app.appWidget.taptargetview.TapTargetView
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.noteBooks.NotebookFragment
import ir.norvizo.app.ui.playLists.PersonalPlayListFragment
import ir.norvizo.app.ui.profile.downloaded.DownloadedFragment
import ir.norvizo.app.ui.profile.favorite.FavoriteParentFragment
import ir.norvizo.app.ui.profile.followedEulogists.FollowedEulogistFragment
import ir.norvizo.app.utils.styleTapTarget
import ir.norvizo.databinding.ProfileFragmentBinding

class ProfileFragment : BaseFragment<ProfileFragmentBinding, ProfileViewModel>() {

    override val viewModel: ProfileViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.profile_fragment
    /**
     * Filled in onViewCreated before the mediator is attached. The mediator reads it by pager
     * position, so it needs one entry for each of the five pages.
     */
    var tabTitles: List<String> = emptyList<String>().toMutableList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabTitles = listOf(
            getString(R.string.downloaded_nava),
            getString(R.string.Favorites),
            getString(R.string.Followed),
            getString(R.string.Play_list),
            getString(R.string.NoteBooks)
        )

        if (isAdded) {
            // The child fragment manager and this fragment's lifecycle own the page fragments, so
            // the pages live and die with the profile screen.
            binding.pager.adapter = FragmentPager(childFragmentManager, lifecycle)
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            binding.pager.setCurrentItem(0)
            // With saving turned off, the pager does not restore its own state, so after
            // recreation it starts again from the first tab.
            binding.pager.isSaveEnabled = false
        }
        // Show the hint on the followed tab only once
        if (!viewModel.preferences.prefs.getBoolean("following", false)) {
            // The flag is written before the hint is shown, so later visits skip the hint even if
            // showing it fails.
            viewModel.preferences.setBoolean("following", true)
            // Index 2 is the followed tab in both tabTitles and FragmentPager. If that tab is
            // missing, a null view is passed on.
            val target = TapTarget.forView(
                binding.tabLayout.getTabAt(2)?.view,
                "",
                ""
            )
            TapTargetView.showFor(
                requireActivity(),
                styleTapTarget(
                    target = target,
                    view = binding.tabLayout.getTabAt(2)?.view,
                    title = " ",
                    description = "اینجا میتونی ذاکران یا سخنرانایی که دنبال کردی رو ببینی",
                    requireContext()
                ),
                null
            )
        }
    }

    /**
     * Both arguments are asserted non-null, so passing null throws a NullPointerException at
     * construction.
     */
    internal class FragmentPager(fm: FragmentManager?, lifecycle: Lifecycle?) :
        FragmentStateAdapter(fm!!, lifecycle!!) {
        override fun createFragment(position: Int): Fragment {
            // Positions 0 to 3 follow the same order as tabTitles. Position 4, and any other
            // value, falls to NotebookFragment.
            return when (position) {
                0 -> DownloadedFragment()
                1 -> FavoriteParentFragment()
                2 -> FollowedEulogistFragment()
                3 -> PersonalPlayListFragment()
                else -> NotebookFragment()
            }
        }

        override fun getItemCount(): Int {
            return 5
        }
    }
}
