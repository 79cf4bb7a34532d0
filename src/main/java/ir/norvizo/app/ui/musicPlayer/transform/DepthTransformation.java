package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Album cover transform 2: the page leaving to the left slides normally, the page coming from the
 * right fades in and grows from three quarters size in place.
 */
public final class DepthTransformation implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
        } else if (position <= 0) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            view.setAlpha(1 - position);
            view.setTranslationX(view.getWidth() * -position);
            float scale = 0.75f + 0.25f * (1 - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
