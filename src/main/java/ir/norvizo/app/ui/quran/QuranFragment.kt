/*
 * Hosts a five-page tab pager of child screens plus a back button that forwards to the activity.
 * Because the view is reused, one-time setup is guarded by a flag. The pager adapter and tab
 * mediator are rebuilt on every onViewCreated and released in onDestroyView. The nested
 * FragmentPager maps each position to a child fragment, and the mediator labels each tab from
 * tabTitles by that same position.
 */
package ir.norvizo.app.ui.quran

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
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.publicPlayList.PlayListFragment
import ir.norvizo.app.ui.quran.surah.SurahFragment
import ir.norvizo.app.ui.story.StoryFragment
import ir.norvizo.app.utils.HOME_SLUG
import ir.norvizo.app.utils.PLAY_LIST_ID
import ir.norvizo.app.utils.QARY_TYPE
import ir.norvizo.databinding.FragmentQuranBinding

class QuranFragment : BaseFragment<FragmentQuranBinding, QuranViewModel>() {
    var tabTitles: List<String?> = mutableListOf()
    private val quranViewModel: QuranViewModel by viewModels()
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabsInitialized = false


    // The view is not disposed with its observers; it is reused when the fragment comes back.
    override fun isViewReusable(): Boolean {
        return true
    }

    /**
     * Detaching the mediator and dropping the adapter keeps the reused view from holding the old
     * adapter, which was built on this fragment's child fragment manager and lifecycle;
     * onViewCreated creates fresh ones.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is a fragment field, so titles and the back listener are set once per fragment
        // instance even when the view is created again.
        if (!tabsInitialized) {
            tabsInitialized = true
            tabTitles = listOf(
                getString(R.string.home),
                getString(R.string.qary),
                getString(R.string.surah),
                getString(R.string.play_list),
                getString(R.string.story),
                getString(R.string.story),
            )

            binding.backButton.setOnClickListener {
                activity?.onBackPressed()
            }

        }

        // Any mediator still attached is detached first so the tab layout is never driven by two
        // mediators at once.
        tabLayoutMediator?.detach()
        binding.viewPager.adapter = FragmentPager(childFragmentManager, lifecycle)
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.also {
            it.attach()
        }

        binding.viewPager.currentItem = DEFAULT_TAB
        // With saved state off, ViewPager2 does not restore earlier page fragments; with user
        // input off, swiping is disabled, so pages change only through tab clicks.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.isUserInputEnabled = false
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    class FragmentPager(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {
        /**
         * Positions 0 to 3 map to explicit pages, and position 4 falls to the else branch.
         */
        override fun getItemCount() = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment(HOME_SLUG)
                1 -> EulogistFragment(QARY_TYPE)
                2 -> SurahFragment()
                3 -> PlayListFragment(PLAY_LIST_ID)
                else -> StoryFragment("quranvideostory")
            }
        }
    }


    override val viewModel: QuranViewModel
        get() = quranViewModel

    override fun getLayoutId() = R.layout.fragment_quran
}
