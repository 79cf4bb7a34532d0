/*
 * Hosts four tabs on a ViewPager2. onViewCreated builds localized titles and attaches a
 * FragmentPager that creates one fragment per position. TabLayoutMediator links the pager to the
 * tab layout and reads each tab label from titles by the same position, so the two orders must
 * stay aligned.
 */
package ir.norvizo.app.ui.poem_style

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
import ir.norvizo.app.ui.poem_style.poem.PoemFragment
import ir.norvizo.app.ui.poem_style.style.StyleFragment
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.app.ui.training.training.TrainingFragment
import ir.norvizo.databinding.FragmentContentStylePoemBinding

class EvteZoContentFragment : BaseFragment<FragmentContentStylePoemBinding, EvteZoContentViewModel>() {
    override val viewModel: EvteZoContentViewModel by viewModels()
    var titles: List<String> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_content_style_poem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order here must match createFragment, since tab position indexes this list. Its four
        // entries also match getItemCount.
        titles = listOf(
            getString(R.string.train),
            getString(R.string.poem_menu),
            getString(R.string.style_menu),
            getString(R.string.content_menu)
        )

        // The pager and tabs are set up only while the fragment is added.
        if (isAdded){
            // The pages are added to childFragmentManager, so they belong to this fragment rather
            // than to the activity.
            binding.pager.adapter = FragmentPager(childFragmentManager, lifecycle)
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = titles[position]
            }.attach()

            binding.pager.currentItem = 0
            // The pager does not save and restore its own position. Swiping is disabled, so only
            // tab selection changes the page.
            binding.pager.isSaveEnabled = false
            binding.pager.isUserInputEnabled = false
        }

    }


    class FragmentPager(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount() = 4
        override fun createFragment(position: Int): Fragment {

            // Positions 0 to 2 map to fixed fragments. Every other position, which is 3 given four
            // items, gets a PageFragment built with a fixed key.
            return when (position) {
                0 -> TrainingFragment()
                1 -> PoemFragment()
                2 -> StyleFragment()
                else -> PageFragment("fa-mohtava")
            }
        }
    }

}
