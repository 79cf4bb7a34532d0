/*
 * Hosts an eight-tab pager of content fragments under a tab strip and sends back presses to the
 * first tab before leaving the screen. Each new view gets a fresh adapter and TabLayoutMediator,
 * and onDestroyView detaches them and cancels the pending delayed task. Once per fragment
 * instance, it may log an entry and post that task if enough days have passed since a stored date.
 * A tap-target guide on the search button appears only while a boolean preference is unset.
 */
package ir.norvizo.app.ui.weltaVik

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.common.DispatchTask
import ir.norvizo.R
import ir.norvizo.app.appWidget.taptargetview.TapTarget
import ir.norvizo.app.appWidget.taptargetview.TapTargetView
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.navaFilters.subject.SubjectFragment
import ir.norvizo.app.ui.publicPlayList.PlayListFragment
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaFragment
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.app.ui.story.StoryFragment
import ir.norvizo.app.ui.studioItems.StudioItemsFragment
import ir.norvizo.app.utils.HOME_SLUG
import ir.norvizo.app.utils.NAVA_FILTERS_SLUG
import ir.norvizo.app.utils.PLAY_LIST_SLUG
import ir.norvizo.app.utils.setupTapTarget
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.FragmentWeltaVikBinding
import weltavik.WeltaVikClickListener

class WeltaVikFragment : BaseFragment<FragmentWeltaVikBinding, WeltaVikViewModel>() {

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Lives on the fragment instance rather than the view, so it survives view recreation.
     */
    private var isSetupDone = false
    /**
     * Indexed by the mediator with the tab position, so it needs at least getItemCount() entries.
     */
    private var tabTitles: List<String> = mutableListOf()
    override val viewModel by viewModels<WeltaVikViewModel>()

    override fun isViewReusable(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_home_mother

    override fun onDestroyView() {
        // Removes the queued autoLoadTask so it cannot run after this view is gone.
        handler.removeCallbacks(autoLoadTask)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pressing back on any tab other than the first returns to it. On the first tab,
                // this callback turns itself off for the rest of the view's life.
                if (binding.pager.currentItem != DEFAULT_INDEX)
                    binding.pager.currentItem = DEFAULT_INDEX
                else {
                    isEnabled = false // ← disable current callback
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )


        // Every view made gets the two buttons' listeners; the update check below runs once.
        binding.ivSearch.setOnClickListener(WeltaVikClickListener(this, 0))
        binding.ivSettings.setOnClickListener(WeltaVikClickListener(this, 1))

        if (!isSetupDone) {
            isSetupDone = true

            val prefs = viewModel.preferences

            // Falls back to 3 days when no interval is stored.
            val interval = prefs.prefs.getInt("appUpdateIntervalDays", 3)
            val lastShownDate = SharedPreferences.getStringOrDefault(prefs, "lastAppUpdateShownDate")

            // شرط شوی
            val shouldShow = try {
                // An empty date or a date-parsing exception both count as due. Otherwise, if the
                // dates are 2 days apart with the default interval of 3, nothing is shown.
                if (lastShownDate.isEmpty()) true
                else {
                    val diff = SharedPreferences.daysBetween(lastShownDate, SharedPreferences.currentDate())
                    diff >= interval
                }
            } catch (e: Exception) {
                true
            }
            if (shouldShow) {

                viewModel.addLog(
                    LogEntity(
                        "random-sound", 0,
                        listOf(
                            LogChildModel(
                                "text",
                                "auto-load"
                            )
                        )
                    )
                )
                // Runs the task 6 seconds later on the main thread.
                handler.postDelayed(autoLoadTask, 6_000)

                // The date is saved when the task is posted, not when it runs, so a view destroyed
                // within 6 seconds still counts as shown.
                viewModel.preferences.setString(
                    "lastAppUpdateShownDate",
                    SharedPreferences.currentDate()
                )
            }
        }

        // The dispatcher tries the most recently added enabled callback first, so this one runs
        // before the earlier one. Turning it back on after the dispatch keeps it active for later
        // presses.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.pager.currentItem != DEFAULT_INDEX) binding.pager.currentItem =
                        DEFAULT_INDEX
                    else {
                        isEnabled = false // ← disable current callback
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
        tabTitles = listOf(
            getString(R.string.home),
            getString(R.string.eulogist),
            getString(R.string.subject),
            getString(R.string.play_list),
            getString(R.string.studio),
            "نوجوانان",
            getString(R.string.video),
            getString(R.string.story),

        )



        if (isAdded) {
            tabLayoutMediator?.detach()


            // The adapter is tied to the fragment's lifecycle and child manager, not the view's.
            binding.pager.adapter = FragmentPager(childFragmentManager, lifecycle)
            tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.pager,
                { tab, position -> tab.text = tabTitles[position] }
            )

            tabLayoutMediator?.attach()
            // State saving is off, so each new view starts on the first tab. With user input off,
            // pages change only through tab selection or code.
            binding.pager.currentItem = DEFAULT_INDEX
            binding.pager.isSaveEnabled = false
            binding.pager.isUserInputEnabled = false
        }

        // The flag is written before the guide is shown, so the guide appears at most once.
        if (!viewModel.preferences.defaultPrefs.getBoolean("drawerMenuGuide", false)) {
            viewModel.preferences.defaultPrefs.edit {
                putBoolean("drawerMenuGuide", true)
            }
            TapTargetView.showFor(
                requireActivity(), TapTarget.forView(binding.ivSearch, "", "").setupTapTarget(
                    binding.ivSearch,
                    " ",
                    "اینجا میتونی وارد حساب کاربری خودت بشی و پروفایل خودتو ویرایش کنی",
                    requireContext()
                ), null
            )
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Positions 0 to 6 map to fixed fragments, and every other position, in practice 7, falls to
     * StoryFragment. Each position passes its own slug string.
     */
    class FragmentPager(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        // Define the number of tabs (pages)
        override fun getItemCount(): Int = 8


        // Create the corresponding fragment for each tab
        override fun createFragment(position: Int): Fragment {
            return when (position) {

                0 -> HomeFragment(HOME_SLUG)  // Home Fragment
                1 -> EulogistFragment(NAVA_FILTERS_SLUG)  // Eulogist Fragment
                2 -> SubjectFragment(NAVA_FILTERS_SLUG)  // Subject Fragment
                3 -> PlayListFragment(PLAY_LIST_SLUG)  // PlayListsFragment Fragment
                4 -> StudioItemsFragment("stodio-banner")
                5 -> PageFragment("fa-teenager-page")
                6 -> RowGridNavaFragment("videomoharam")  // Video Fragment
                else -> StoryFragment("videostory")  // Story Fragment

            }
        }
    }

    /**
     * The handler and task are fields so that the same task object is both posted and removed.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val autoLoadTask = DispatchTask(this, 17)

}
