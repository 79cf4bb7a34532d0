/*
 * Responds to Lottie keyframe value changes for one of two kinds of targets, picked by type. Types
 * 0, 1 and 2 cast the target to a TransformKeyframeAnimation and set its k to true. Any other type
 * treats the target as a BaseLayer and recomputes x as whether r.m() equals exactly 1.0f.
 */
package velberia;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class KeyframeAnimationListener implements BaseKeyframeAnimation.AnimationListener {
    public final Object target;
    public final int type;

    public KeyframeAnimationListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void onValueChanged() {
        switch (this.type) {
            case 0:
                ((TransformKeyframeAnimation) this.target).k = true;
                return;
            case 1:
                ((TransformKeyframeAnimation) this.target).k = true;
                return;
            case 2:
                ((TransformKeyframeAnimation) this.target).k = true;
                return;
            default:
                BaseLayer baseLayer = (BaseLayer) this.target;
                // The comparison is exact, so a value of 0.999f counts as not equal.
                boolean z = baseLayer.r.m() == 1.0f;
                // Comparing first means o is invalidated only when x actually flips, not on every
                // value change.
                if (z != baseLayer.x) {
                    baseLayer.x = z;
                    baseLayer.o.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
