/*
 * Passes an animator's end on to the endListener field of the builder it was made with, reading
 * that field when the animation ends rather than when this listener is built.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FloatAnimatorEndListener extends AnimatorListenerAdapter {
    public final FloatValueAnimatorBuilder builder;

    public FloatAnimatorEndListener(FloatValueAnimatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        builder.endListener.onEnd();
    }
}
