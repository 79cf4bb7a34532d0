/*
 * Shows four tabbed pages, each listing one collection from a SurahModel delivered by the view
 * model's loading LiveData. An observer, registered once per fragment instance, passes each
 * successful SurahModel to setupPager. setupPager installs a new adapter and tab mediator, then
 * hands the model to the adapter. The adapter's createFragment picks the collection for each
 * position from that model.
 */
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
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.quran.surahItemFragment.SurahItemFragment
import ir.norvizo.databinding.FragmentSurahBinding
import ir.norvizo.domain.model.SurahModel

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

        // The observing flag keeps a second observer from being added if onViewCreated runs again
        // for this instance.
        if (isAdded && !observing) {
            observing = true
            // Each loaded model rebuilds the pager with a new adapter and mediator.
            surahViewModel.loadingLiveData.observe(viewLifecycleOwner) { event ->
                ((event.peekContent() as? Success<*>)?.data as? SurahModel)?.let { setupPager(it) }
            }
        }
    }

    /**
     * The safe casts in the observer drop any event that is not a Success or whose data is not a
     * SurahModel, so this method only receives a loaded model.
     */
    private fun setupPager(surahModel: SurahModel) {

        binding.pager.adapter = FragmentPager(childFragmentManager, lifecycle)
        TabLayoutMediator(
            binding.tabPages,
            binding.pager,
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.also {
            it.attach()
        }

        // Jumps to the first tab without animation; saved state and swiping are off, so pages are
        // not restored from old state and change only through tab clicks.
        binding.pager.setCurrentItem(DEFAULT_TAB, false)
        binding.pager.isSaveEnabled = false
        binding.pager.isUserInputEnabled = false
        (binding.pager.adapter as FragmentPager).surahModel = surahModel
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    class FragmentPager(fm: FragmentManager, lc: Lifecycle) :
        FragmentStateAdapter(fm, lc) {
        override fun getItemCount() = 4
        /**
         * createFragment reads this, so it must be assigned before the pager creates its first
         * page; the lateinit property throws if it is read earlier.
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

    override val viewModel: SurahViewModel
        get() = surahViewModel

    override fun getLayoutId() = R.layout.fragment_surah
}
