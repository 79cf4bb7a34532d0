package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * This is ViewPage transformer class this helps to
 * make vertical stack effect of ViewPage.
 */

public final class VerticalStackTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(@NonNull View view, float position) {
        // Pages left of centre get no transform and keep the values last set. Pages on the right
        // stack up: position 2 gives scaleX 0.8 and translationY -60.
        if (position >= 0) {
            view.setScaleX(0.9f - 0.05f * position);
            view.setScaleY(0.9f);
            view.setTranslationX(-(view.getWidth() * position));
            view.setTranslationY(-30 * position);
        }
    }
}
