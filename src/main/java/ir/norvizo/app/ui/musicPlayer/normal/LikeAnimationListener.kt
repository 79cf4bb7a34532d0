/*
 * When the like animation ends, hides the fragment's animation view and shows its like button
 * again. Start, repeat and cancel events are ignored.
 */
package ir.norvizo.app.ui.musicPlayer.normal

import android.animation.Animator

import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show

class LikeAnimationListener(val fragment: PlayerPlaybackControlsFragment): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        hide(fragment.binding.likeAnimationView)
        show(fragment.binding.likeButton)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
