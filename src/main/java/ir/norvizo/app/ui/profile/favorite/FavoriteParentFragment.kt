/*
 * Shows the user's favorites in three tabs, one FavoriteFragment per content type. onViewCreated
 * builds the tab titles, then gives the pager a FragmentStateAdapter tied to the child fragment
 * manager and this fragment's lifecycle. TabLayoutMediator labels each tab from tabTitles by
 * position, so the title order has to match the order in createFragment.
 */
package ir.norvizo.app.ui.profile.favorite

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
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteFragment
import ir.norvizo.app.utils.TYPE_EULOGY
import ir.norvizo.app.utils.TYPE_QURAN
import ir.norvizo.app.utils.TYPE_SPEECH
import ir.norvizo.databinding.FragmentFavoriteParentBinding

class FavoriteParentFragment : BaseFragment<FragmentFavoriteParentBinding, FavoriteParentViewModel>() {
    private var tabTitles: List<String?> = ArrayList()
    private val favoriteParentViewModel : FavoriteParentViewModel by viewModels()

    override val viewModel get() = favoriteParentViewModel
    override fun getLayoutId() = R.layout.fragment_favorite_parent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order eulogy, speech, quran matches positions 0, 1 and 2 in
        // FragmentPager.createFragment.
        tabTitles = listOf(getString(R.string.eulogy), getString(R.string.speech), getString(R.string.quran))
        if (isAdded) {
            binding.pager.adapter = FragmentPager(childFragmentManager, lifecycle)
            binding.pager.apply {
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    tab.text = tabTitles[position]
                }.attach()
                currentItem = defaultPage
                // With saving off, the pager does not restore its own state, so it always reopens
                // on defaultPage.
                isSaveEnabled = false
                // Swiping is turned off, so pages change only when a tab is tapped.
                isUserInputEnabled = false
            }
        }
    }

    class FragmentPager(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1 falls through to the Quran page.
            return when (position) {
                0 -> FavoriteFragment(TYPE_EULOGY)
                1 -> FavoriteFragment(TYPE_SPEECH)
                else -> FavoriteFragment(TYPE_QURAN)
            }
        }

        /**
         * This count must stay equal to the size of tabTitles, or the mediator's title lookup goes
         * out of range.
         */
        override fun getItemCount() = 3
    }

    companion object {
        const val defaultPage = 0
    }
}
