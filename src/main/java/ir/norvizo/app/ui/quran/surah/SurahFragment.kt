package ir.norvizo.app.ui.quran.surah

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
import ir.norvizo.app.ui.quran.surahItemFragment.SurahItemFragment
import ir.norvizo.databinding.FragmentSurahBinding
import ir.norvizo.domain.model.SurahModel

/**
 * Shows one SurahModel in four tabbed lists: surah, part, hizb and page.
 */
class SurahFragment : BaseFragment<FragmentSurahBinding, SurahViewModel>() {
    var tabTitles: List<String?> = mutableListOf()
    private val surahViewModel: SurahViewModel by viewModels()
    private var observing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabTitles = listOf(
            getString(R.string.surah),
            getString(R.string.part),
            getString(R.string.hizb),
            getString(R.string.page)
        )

        // The flag keeps the observer from being registered more than once per fragment instance.
        if (isAdded && !observing) {
            observing = true
            // Each emitted model rebuilds the pager with a new adapter and mediator.
            surahViewModel.loadingLiveData.observe(viewLifecycleOwner) { surahModel ->
                setupPager(surahModel)
            }
        }
    }

    private fun setupPager(surahModel: SurahModel) {

        binding.viewPager.adapter = FragmentPager(childFragmentManager, lifecycle)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.also {
            it.attach()
        }

        // Passing false jumps straight to the first tab without a scroll animation.
        binding.viewPager.setCurrentItem(DEFAULT_TAB, false)
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.isUserInputEnabled = false
        (binding.viewPager.adapter as FragmentPager).surahModel = surahModel
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    class FragmentPager(fm: FragmentManager, lc: Lifecycle) :
        FragmentStateAdapter(fm, lc) {
        override fun getItemCount() = 4
        /**
         * This is lateinit, so createFragment throws if a page is requested before this is
         * assigned.
         */
        lateinit var surahModel: SurahModel
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SurahItemFragment(surahModel.surahItems, "4")
                1 -> SurahItemFragment(surahModel.surahParts, "5")
                2 -> SurahItemFragment(surahModel.surahHizb, "6")
                else -> SurahItemFragment(surahModel.surahPage, "7")
            }
        }


    }

    override val viewModel: BaseViewModel
        get() = surahViewModel

    override fun getLayoutId() = R.layout.fragment_surah
}
