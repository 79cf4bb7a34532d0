/*
 * Shows a two-tab screen: a ViewPager2 with a eulogist page and a subject page, labelled through a
 * TabLayout, plus a button that opens the activity's end drawer. An activity-scoped
 * SharedViewModel is fetched in onCreate, its three filter names are cleared in onStart, and
 * getSharedViewModel exposes it. The views are wired once, in onViewCreated.
 */
package ir.norvizo.app.ui.navaBank.navaBank

import android.os.Bundle
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.app.ui.navaBank.eulogist.EulogistFragment
import ir.norvizo.app.ui.navaBank.subject.SubjectFragment

import kotlinx.android.synthetic.main.nava_bank_fragment.*

class NavaBankFragment : BaseFragment() {
    val viewModel: NavaBankViewModel by viewModels()
    private lateinit var sharedViewModel: SharedViewModel

    fun getSharedViewModel() = sharedViewModel
    private var isViewsSetUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment that asks the same activity's
        // ViewModelProvider gets this same instance.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen resets all three filter names to empty.
        getSharedViewModel().tertiaryFilter.setName("")
        getSharedViewModel().primaryFilter.setName("")
        getSharedViewModel().secondaryFilter.setName("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Limits the listener, adapter and mediator setup to a single run per fragment instance,
        // even if onViewCreated is called again.
        if (isViewsSetUp) return
        isViewsSetUp = true
        tabTitles =
            listOf(
                getString(R.string.eulogist),
                getString(R.string.subject),
            )

 btnHamberger.setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.END)
        }

        pager.adapter = FragmentPager(childFragmentManager, lifecycle)
        TabLayoutMediator(
            tabPages,
            pager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        pager.currentItem = 0
        // ViewPager2 will not save or restore its own state, so after recreation it starts again
        // from the adapter and the currentItem set just above.
        pager.isSaveEnabled = false
    }

    // Filled in onViewCreated before the mediator reads it, and indexed by pager position, so its
    // order must match createFragment.
    private var tabTitles: List<String> = ArrayList() // Initialize as an empty list

    class FragmentPager(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 2

        // Only position 0 gives EulogistFragment; any other position, here just 1, gives
        // SubjectFragment.
        override fun createFragment(position: Int): Fragment = if (position == 0)
            EulogistFragment() else SubjectFragment()
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId() = R.layout.nava_bank_fragment

}
