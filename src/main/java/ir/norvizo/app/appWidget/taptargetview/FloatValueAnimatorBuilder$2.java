package ir.norvizo.app.appWidget.taptargetview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FloatValueAnimatorBuilder$2 extends AnimatorListenerAdapter {
    public final FloatValueAnimatorBuilder builder;

    public FloatValueAnimatorBuilder$2(FloatValueAnimatorBuilder floatvalueanimatorbuilder) {
        builder = floatvalueanimatorbuilder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        builder.endListener.onEnd();
    }
}
