/*
 * Carries four timed UI steps for the random sound fragment, chosen by action: revealing the
 * button layout, dismissing the fragment, hiding the buttons while the stream animation grows
 * back, and bringing the root layout to its resting state.
 */
package app.randomsound

import android.view.animation.OvershootInterpolator
import ir.norvizo.app.ui.appUpdate.RandomSoundFragment
import ir.norvizo.app.utils.hideView
import ir.norvizo.app.utils.showView
import ir.norvizo.databinding.AppUpdateFragmentBinding

class SoundButtonRunnable(
    val fragment: RandomSoundFragment,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // The reveal first checks that the fragment is attached and still has a context
                // and a view, so it does nothing once the view is gone.
                if (
                    fragment.isAdded
                    && fragment.context != null
                    && fragment.view != null
                ) {
                    val binding = fragment.binding as AppUpdateFragmentBinding
                    showView(binding.frmBtnLayout)
                }
            }
            1 -> {
                if (fragment.isAdded) {
                    fragment.dismiss()
                }
            }
            2 -> {
                val binding = fragment.binding as AppUpdateFragmentBinding
                hideView(binding.frmBtnLayout)
                // The stream animation returns to full scale over 600 ms, overshooting slightly
                // before it settles.
                binding.streamAnimation.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600L)
                    .setInterpolator(OvershootInterpolator(1.2f))
                    .start()
            }
            else -> {
                val binding = fragment.binding as AppUpdateFragmentBinding
                // The resting state is fully opaque, unscaled and not shifted, reached over 400 ms
                // with a slight overshoot.
                binding.rootLayout.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationY(0f)
                    .setDuration(400L)
                    .setInterpolator(OvershootInterpolator(1.2f))
                    .start()
            }
        }
    }
}
