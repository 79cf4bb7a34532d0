/*
 * Builds a ValueAnimator over a fixed float range, 0 to 1 by default or 1 to 0 when reversed. A
 * FloatAnimatorEndListener adapter is attached only if endListener was set before build is called.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.animation.ValueAnimator;

class FloatValueAnimatorBuilder {
    public final ValueAnimator animator;
    public EndListener endListener;

    public interface EndListener {
        void onEnd();
    }

    public interface UpdateListener {
        void onUpdate(float value);
    }

    public FloatValueAnimatorBuilder() {
        this(false);
    }

    public FloatValueAnimatorBuilder(boolean reverse) {
        if (reverse) {
            animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
    }

    /**
     * endListener must already be assigned when this runs, because a listener set afterwards is
     * never attached to the animator.
     */
    public final ValueAnimator build() {
        if (endListener != null) {
            animator.addListener(new FloatAnimatorEndListener(this));
        }
        return animator;
    }

}
