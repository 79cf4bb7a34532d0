/*
 * Shows one person's page. On attach it starts loading that person through the view model, and
 * when the loaded data arrives it builds a three-page pager whose tab titles depend on the sound
 * type from the navigation arguments. The first time the page is ever opened, a chain of
 * tap-target guides walks through up to four views, and each dismissal opens the next one while
 * the view is still started. guideView holds the guide on screen so it can be dismissed when the
 * view goes away. Back presses pop the navigation stack, or hand control back to the activity when
 * nothing is left to pop.
 */
package ir.norvizo.app.ui.eulogist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callback.MultiCallback
import app.ui.callbacks.EulogistActionFunction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.callbacks.EulogistResultHandler
import app.ui.callbacks.StateCallback
import ir.norvizo.R
import ir.norvizo.app.appWidget.taptargetview.TapTarget
import ir.norvizo.app.appWidget.taptargetview.TapTargetView
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.eulogist.album.PersonAlbumFragment
import ir.norvizo.app.ui.eulogist.rows.PersonRowFragment
import ir.norvizo.app.ui.eulogist.video.ZentaTorFragment
import ir.norvizo.app.utils.SOUND_TYPE_NAVA
import ir.norvizo.app.utils.SOUND_TYPE_QARI
import ir.norvizo.app.utils.styleTapTarget
import ir.norvizo.databinding.EulogistInformationFragmentBinding

class EulogistInformationFragment :
    BaseFragment<EulogistInformationFragmentBinding, EulogistInformationViewModel>() {

    companion object {
        /**
         * First guide step shown; the chain then advances through steps 1 to 3.
         */
        const val INITIAL_STEP = 0
    }

    private val navArgs by navArgs<EulogistInformationFragmentArgs>()
    private val eulogistViewModel: EulogistInformationViewModel by viewModels()
    /**
     * Filled in onViewCreated with three titles, one for each pager page in page order.
     */
    var tabTitles: List<String?> = ArrayList()
    /**
     * The guide currently on screen, or null when none is shown.
     */
    private var guideView: TapTargetView? = null

    override val viewModel get() = eulogistViewModel

    /** Returns true only when the fragment view is attached and can safely run guide UI. */
    private fun isReadyForGuide(): Boolean {
        // view is checked before viewLifecycleOwner because reading viewLifecycleOwner while there
        // is no view throws.
        return isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED
        )
    }

    /**
     * Shows one guide step; each step's dismissal calls this again with step + 1, so one call can
     * run the whole 0–3 chain.
     */
    private fun showGuideStep(step: Int) {
        if (!isReadyForGuide()) return
        val activity = activity ?: return

        val (targetView, title, description) = when (step) {
            0 -> Triple(binding.frameContainer, " ", "ذاکر یا سخنران مورد علاقتو میتونی دنبال کنی")
            1 -> Triple(binding.nameText, " ", "رادیو نوا پخش ۲۴ ساعته مداحی و سخنرانی")
            2 -> Triple(
                binding.headerLayout,
                " ",
                "در این بخش میتونی از امکان فیلتر کردن استفاده کنی"
            )

            // Step 3 is skipped when the loading animation is hidden, and that also ends the
            // chain, since no later step exists.
            3 -> {
                if (binding.loadingAnimation.isVisible) Triple(
                    binding.loadingAnimation,
                    "اطلاعیه",
                    "در این بخش می توانید اطلاعیه جلسات ذاکران را مشاهده نمایید"
                ) else return
            }

            else -> return
        }

        guideView = TapTargetView.showFor(
            activity,
            styleTapTarget(
                TapTarget.forView(targetView, title, description),
                targetView,
                title,
                description,
                activity
            ),
            object : TapTargetView.Listener() {
                override fun onTargetDismissed(view: TapTargetView) {
                    // Cleared only when it is this guide, so a newer guide already stored is not
                    // forgotten.
                    if (guideView === view) {
                        guideView = null
                    }
                    // For example, dismissing step 2 opens step 3, while dismissing step 3 ends
                    // the chain.
                    if (step < 3 && isReadyForGuide()) {
                        showGuideStep(step + 1)
                    }
                }
            }
        )
    }

    override fun getLayoutId() = R.layout.eulogist_information_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.personId = navArgs.eulogistId
        // A null sound type is stored as an empty string.
        viewModel.cachedName = navArgs.soundType ?: ""
        // Loading starts in onAttach, before any view exists. personId must be set first because
        // getPerson reads it.
        // executeUseCase is a member of BaseViewModel's companion.
        with(BaseViewModel) {
            viewModel.executeUseCase(
                fn = { viewModel.getPersonEulogist(viewModel.personId)!! },
                onSuccess = EulogistResultHandler(viewModel, 2),
                onFailure = EulogistResultHandler(viewModel, 3),
                onNoInternet = { EulogistActionFunction(viewModel, 1).invoke() },
                onError = EulogistResultHandler(viewModel, 4),
                showLoading = true
            )
        }
    }

    override fun onDestroyView() {
        // The field is cleared before dismissing. If the dismissal reaches the listener, the
        // identity check no longer matches, and the view lifecycle is already below STARTED, so no
        // further step opens.
        val pendingGuide = guideView
        guideView = null
        if (pendingGuide?.isVisible == true) {
            pendingGuide.dismiss(false)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Other sound types leave dateText as the layout set it.
        when (navArgs.soundType) {
            "qari" -> binding.dateText.text = "قرائت"
            "nava" -> binding.dateText.text = "نوا"
            "lecture" -> binding.dateText.text = "سخنرانی"
        }
        // The flag is written before the guide is shown, so the guide appears at most once, even
        // if the user leaves partway through.
        if (!viewModel.preferences.preferences.getBoolean("eulogistPageGuide", false)) {
            viewModel.preferences.preferences.edit().apply {
                putBoolean("eulogistPageGuide", true)
                apply()
            }
            // Waits for the view to reach STARTED, then removes itself, so the first step opens
            // once per view.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    showGuideStep(INITIAL_STEP)
                }
            })
        }

        // Any type other than the two constants gets the third list. Each list has three entries,
        // matching the pager's item count.
        tabTitles = if (navArgs.soundType == SOUND_TYPE_QARI) {
            listOf("تلاوت\u200cها", "ویدئوها", "جلسه\u200cها")
        } else if (navArgs.soundType == SOUND_TYPE_NAVA) {
            listOf("نواها", "ویدئوها", "جلسه\u200cها")
        } else {
            listOf("سخنرانی\u200cها", "ویدئوها", "جلسه\u200cها")
        }
        viewModel.personLoading.observe(viewLifecycleOwner, Observer(StateCallback(this)))
        // The tabs (rows, videos, albums) are set up once the person is loaded; the tab titles come from MultiCallback kind 2.
        // Each view made gets its own adapter, and the pager's state is not saved, as on the other pager screens.
        binding.pager.isSaveEnabled = false
        // Cleared so the first emission below builds the adapter for this view.
        binding.pager.adapter = null
        viewModel.eulogistLiveData.observe(viewLifecycleOwner) { data ->
            if (binding.pager.adapter == null) {
                // The fields are set inside apply, before the adapter is handed to the pager, so
                // createFragment already sees them.
                binding.pager.adapter = FragmentPager(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                    eulogistId = viewModel.personId
                    eulogistName = data.person.name
                    eulogistImage = data.person.avatar
                    eulogistTitle = navArgs.soundType
                }
                TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabPages), binding.pager, MultiCallback(this, 2)).attach()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = view.findNavController()
                    // Pops within the nav graph while an earlier entry exists.
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        // Disabled before re-dispatching, so this callback is not called again,
                        // and the next callback or the activity's default handles the press.
                        isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Three fixed pages, all built from the person fields set after construction.
     */
    class FragmentPager(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        var eulogistId: String? = null
        var eulogistName: String? = null
        var eulogistImage: String? = null
        var eulogistTitle: String? = null

        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Page 0 receives the id as is, even when it is null. Pages 1 and 2 receive an
                // empty string instead of null.
                0 -> PersonRowFragment(eulogistId)
                1 -> ZentaTorFragment(eulogistId ?: "")
                else -> PersonAlbumFragment(eulogistId ?: "", eulogistName, eulogistImage, eulogistTitle ?: "")
            }
        }
    }
}
