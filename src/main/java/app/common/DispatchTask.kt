/*
 * Runs one deferred action, chosen by kind, when this Runnable is posted or executed. Each branch
 * casts target to the type that kind expects, so posting a kind with the wrong target throws
 * ClassCastException when it runs. The actions reach into fragments, views and view models to
 * re-sync a pager, reselect a tab, reschedule a slider or countdown, navigate, or cancel a job.
 */
package app.common

import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.utils.Utils
import com.google.android.material.carousel.CarouselLayoutManager
import ir.norvizo.R
import ir.norvizo.app.appWidget.autoimageslider.SliderView
import ir.norvizo.app.helper.MusicProgressViewUpdateHelper
import ir.norvizo.app.ui.weltaVik.WeltaVikFragment
import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel
import ir.norvizo.app.ui.login.splash.SplashFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.miniPlayer.MiniPlayerFragment
import ir.norvizo.app.ui.musicPlayer.playerAlbumCover.PlayerAlbumCoverFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment
import ir.norvizo.databinding.FilteredNavaBankFragmentBinding
import ir.norvizo.databinding.FragmentPlayerAlbumCoverBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import java.io.ByteArrayInputStream

class DispatchTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0, 2, 5, 7, 9, 10, 12, 13, 16, 20, 22 and 24 were library lambdas merged in by R8
            // (ComponentDialog, ProcessLifecycleOwner, MaterialButton, Lottie, carousel, media3 UI and
            // analytics, datatransport, in-app messaging); the libraries keep their own.
            1 -> {
                val fragment = target as MiniPlayerFragment
                // Replaces any earlier progress helper with a new one bound to this fragment.
                fragment.progressViewUpdateHelper = MusicProgressViewUpdateHelper(fragment)
            }
            3 -> (target as androidx.appcompat.widget.Toolbar).showOverflowMenu()
            4 -> {
                val fragment = target as PlayerAlbumCoverFragment
                MusicPlayerRemote.getPosition()
                // Moves the cover pager to the player's current queue position. It then calls
                // onPageSelected directly, so the fragment's page logic runs for that position as
                // well.
                val fragmentBinding = (fragment.binding as FragmentPlayerAlbumCoverBinding)
                fragmentBinding.coverPager.setCurrentItem(MusicPlayerRemote.getPosition())
                fragment.onPageSelected(MusicPlayerRemote.getPosition())
            }
            6 -> Utils.closeQuietly(target as ByteArrayInputStream)
            // Posted by the carousel's layout listener: the keylines are rebuilt (the library keeps the method private).
            8 -> CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(target)
            11 -> (target as PlayerView).invalidate()
            14 -> {
                val view = target as SliderView
                // Removing the view's pending callbacks before posting again keeps at most one
                // auto-cycle step queued, so the slider does not speed up when this runs
                // repeatedly.
                view.sliderHandler.run {
                    val handler = view.sliderHandler
                    removeCallbacks(view)
                    handler.postDelayed(view, view.autoCycleDelay)
                }
            }
            15 -> {
                val fragment = target as FilteredNavaBankFragment
                val tabLayout = (fragment.binding as FilteredNavaBankFragmentBinding).tabLayout
                // Reselects the tab that is already selected. An unattached tab with no parent
                // throws IllegalArgumentException instead of being skipped.
                val tab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                if (tab != null) {
                    val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    parent.selectTab(tab, true)
                }
            }
            17 -> {
                val fragment = target as WeltaVikFragment
                // Navigation happens only while the fragment is added and its view lifecycle is at
                // least STARTED. A delayed post that fires after the fragment is stopped or
                // removed does nothing.
                if (fragment.isAdded && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.findNavController().navigate(R.id.randomSoundFragment, null, null)
                }
            }
            18 -> (target as com.google.android.material.textfield.TextInputLayout).editText?.requestLayout()
            19 -> {
                val viewModel = target as ActiveCodeViewModel
                // The post-decrement publishes the old value. Starting at 3, the posted values are
                // 3, 2, 1 and 0. After 0 is posted, secondsRemaining becomes -1 and no further
                // tick is scheduled.
                viewModel.countdownLiveData.value = viewModel.secondsRemaining--
                if (viewModel.secondsRemaining >= 0) {
                    viewModel.handler.postDelayed(viewModel.timerRunnable, 1000)
                }
            }
            21 -> {
                val fragment = target as SplashFragment
                fragment.timerFinished = true
                fragment.navigateToMain()
            }
            23 -> (target as MainActivity.TimerObserver).onTimerUpdate()
            // The cast is to a nullable Job, so a null target makes this branch do nothing.
            25 -> (target as kotlinx.coroutines.Job?)?.cancel(null)
            else -> ((target as RecyclerView.ViewHolder).itemView.context as MainActivity).expandPlayerPanel()
        }
    }
}
