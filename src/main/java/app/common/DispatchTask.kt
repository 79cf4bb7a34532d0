package app.common

import androidx.activity.ComponentDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SwitchDispatcher
import app.scheduling.InitializerTask
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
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

/**
 * One Runnable that picks its action from `kind`. `target` must be the exact type cast in that
 * branch, or run throws ClassCastException. Any kind not listed, including negative ones, falls to
 * the last branch, which needs a ViewHolder inside a MainActivity.
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ComponentDialog.a(target as ComponentDialog)
            1 -> {
                val fragment = target as MiniPlayerFragment
                fragment.progressViewUpdateHelper = MusicProgressViewUpdateHelper(fragment)
            }
            2 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f
                // ON_PAUSE is sent only when `b` is zero. `c` is set here so the ON_STOP check
                // below can require it, which means ON_STOP never comes before a pause has been
                // recorded.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            3 -> (target as androidx.appcompat.widget.Toolbar).m()
            4 -> {
                val fragment = target as PlayerAlbumCoverFragment
                MusicPlayerRemote.getPosition()
                val fragmentBinding = (fragment.binding as FragmentPlayerAlbumCoverBinding)
                fragmentBinding.coverPager.setCurrentItem(MusicPlayerRemote.getPosition())
                fragment.onPageSelected(MusicPlayerRemote.getPosition())
            }
            5 -> MaterialButton.a(target as MaterialButton)
            6 -> Utils.b(target as ByteArrayInputStream)
            7 -> (target as LottieTask<*>).c()
            8 -> (target as CarouselLayoutManager).p0()
            9 -> (target as DefaultTimeBar).d(false)
            10 -> (target as PlayerControlView).s()
            11 -> (target as PlayerView).invalidate()
            12 -> {
                val collector = target as DefaultAnalyticsCollector
                collector.P(collector.J(), 1028, SwitchDispatcher(11))
                collector.f.d()
            }
            13 -> (target as MaterialBackOrchestrator).a(true)
            14 -> {
                val view = target as SliderView
                // Removing pending posts of the view before reposting means this path leaves at
                // most one delayed scroll queued.
                view.sliderHandler.run {
                    val handler = view.sliderHandler
                    removeCallbacks(view)
                    handler.postDelayed(view, view.scrollDelayMillis)
                }
            }
            15 -> {
                val fragment = target as FilteredNavaBankFragment
                val tabLayout = (fragment.binding as FilteredNavaBankFragmentBinding).tabLayout
                val tab = tabLayout.getTabAt((fragment.binding as FilteredNavaBankFragmentBinding).tabLayout.selectedTabPosition)
                if (tab != null) {
                    // A selected tab with no parent throws instead of being skipped.
                    val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    parent.selectTab(tab, true)
                }
            }
            // `b` can stay true only while `c` is false. Once `c` is true, `b` becomes false and
            // this branch never sets it back.
            16 -> (target as ForegroundNotifier).b = (target as ForegroundNotifier).b && !(target as ForegroundNotifier).c
            17 -> {
                val fragment = target as WeltaVikFragment
                // If either check fails, the post is dropped rather than retried.
                if (fragment.O() && (fragment.L().lifecycle as LifecycleRegistry).d.a(Lifecycle.State.STARTED)) {
                    fragment.findNavController().navigate(R.id.randomSoundFragment, null, null)
                }
            }
            18 -> (target as com.google.android.material.textfield.TextInputLayout).e.requestLayout()
            19 -> {
                val viewModel = target as ActiveCodeViewModel
                // The post-decrement publishes the value before lowering it. Starting from 3, the
                // values 3, 2, 1 and 0 go out one second apart. The counter then reads -1 and no
                // further tick is posted.
                viewModel.countdownLiveData.j(viewModel.secondsRemaining--)
                if (viewModel.secondsRemaining >= 0) {
                    viewModel.timeHandler.postDelayed(viewModel.timeRunnable, 1000)
                }
            }
            20 -> {
                val workInitializer = target as WorkInitializer
                (workInitializer.d as SQLiteEventStore).x0(InitializerTask(workInitializer, 22))
            }
            21 -> {
                val fragment = target as SplashFragment
                // The flag is set first so that navigateToMain already sees it true.
                fragment.timerFinished = true
                fragment.navigateToMain()
            }
            22 -> (target as PlaybackVideoGraphWrapper).k--
            23 -> (target as MainActivity.TimerObserver).onTimerUpdate()
            24 -> {
                val view = target as androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
                val surface = view.h
                // Listeners hear about it only when a surface existed, and before anything is
                // released. Both fields are then cleared, so running this again releases nothing.
                if (surface != null) {
                    for (listener in view.a) {
                        listener.n()
                    }
                }
                val surfaceTexture = view.g
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                surface?.release()
                view.g = null
                view.h = null
            }
            // This is the only branch that accepts a null target, and null is skipped.
            25 -> (target as kotlinx.coroutines.Job?)?.cancel(null)
            else -> ((target as RecyclerView.ViewHolder).itemView.context as MainActivity).dispatchClick()
        }
    }
}
