/*
 * Serves as one animator update listener in which kind picks the target type and what each frame
 * changes: a Lottie drawable, a media time bar, a drawer scrim, a determinate progress drawable,
 * or a text view's color. target is cast on every frame, so it must match the kind or a
 * ClassCastException is thrown.
 */
package app.support

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable

class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                target as LottieDrawable
                val drawable = target

                // A null Y falls back to AUTOMATIC, which is not ENABLED. So only an explicit
                // ENABLED takes the invalidateSelf path; anything else calls B?.r, which is
                // skipped when B is null.
                val updates = drawable.Y ?: AsyncUpdates.AUTOMATIC
                val updateMode = if (updates == AsyncUpdates.ENABLED) true else false
                if (updateMode) {
                    drawable.invalidateSelf()
                } else drawable.B?.r(drawable.b.c())
            }

            1 -> {
                target as DefaultTimeBar
                val timeBar = target

                timeBar.R_2 = animator.animatedValue as Float
                timeBar.invalidate(timeBar.a)
            }

            2 -> {
                target as DrawerLayout
                val drawer = target
                // -1728053248 is 0x99000000, a semi-transparent black
                drawer.setScrimColor(
                    ColorUtils.i(
                        -1728053248,
                        AnimationUtils.c(animator.animatedFraction, DrawerLayoutUtils.a, 0)
                    )
                )
            }

            3 -> {
                target as DeterminateDrawable<*>
                val drawable = target

                val current =
                    drawable.H.getInterpolation(drawable.G.animatedFraction)
                drawable.C.d = current
            }

            else -> {
                target as TextView
                // animatedValue is cast to Int, so the animator driving this kind must produce int
                // values.
                target.setTextColor(animator.animatedValue as Int)
            }
        }
    }
}
