/*
 * Adapts a ValueAnimator frame callback to the single-float UpdateListener: on each frame the
 * animated value is unboxed from its Float and passed to the wrapped listener.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.animation.ValueAnimator;

class FloatAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatValueAnimatorBuilder.UpdateListener updateListener;

    public FloatAnimatorUpdateListener(FloatValueAnimatorBuilder.UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f = ((Float)animator.getAnimatedValue()).floatValue();
        updateListener.onUpdate(f);
    }
}
