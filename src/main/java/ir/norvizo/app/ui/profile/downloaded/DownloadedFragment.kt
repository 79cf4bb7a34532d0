/*
 * Fills a ViewPager2 with one DownloadedNavaFragment per sound type and labels the matching
 * TabLayout tabs from string resources.
 */
package ir.norvizo.app.ui.profile.downloaded

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaFragment
import ir.norvizo.app.utils.EULOGIST_TYPE
import ir.norvizo.app.utils.LECTURER_TYPE
import ir.norvizo.app.utils.QARY_TYPE
import ir.norvizo.databinding.FragmentDownloadedBinding

/** The profile's downloads tab: one downloaded list per sound type, in the followed tab's order. */
class DownloadedFragment : BaseFragment<FragmentDownloadedBinding, DownloadedViewModel>() {
    override val viewModel by viewModels<DownloadedViewModel>()
    override fun getLayoutId(): Int = R.layout.fragment_downloaded

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // types and titles pair by index, so page i shows types[i] under the tab titles[i]; both
        // lists must keep the same order and length.
        val types = listOf(EULOGIST_TYPE, LECTURER_TYPE, QARY_TYPE)
        val titles = listOf(getString(R.string.eulogist), getString(R.string.lecturer), getString(R.string.qary))
        // Using childFragmentManager and this fragment's lifecycle makes the pages children of
        // this fragment rather than of the activity.
        binding.pager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = types.size
            override fun createFragment(position: Int): Fragment = DownloadedNavaFragment(types[position])
        }
        // attach links each tab to its page; position 2 shows QARY_TYPE under the qary title.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> tab.text = titles[position] }.attach()
    }
}
