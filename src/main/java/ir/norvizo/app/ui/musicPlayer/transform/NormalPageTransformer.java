/*
 * Shrinks pages near center toward MIN_SCALE and nudges them inward, while pages more than one
 * step away are squashed vertically to 0.7.
 */
package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * This is ViewPage transformer class this helps to
 * make normal effect of ViewPage.
 */

public final class NormalPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;

    @Override
    public final void transformPage(@NonNull View view, float position) {

        int width = view.getWidth();
        int height = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(1f);
            view.setScaleY(0.7f);
        } else if (position <= 1) {

            // The scale never drops below 0.85: position 0.1 gives 0.9, and position 0.5 gives
            // 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            float vertMargin = height * (1 - scaleFactor) / 2;
            float horzMargin = width * (1 - scaleFactor) / 2;

            // With width 400, height 600 and scale 0.85, the margins are 30 and 45. A left page
            // shifts 30 - 22.5 = 7.5 px right, and a right page shifts 7.5 px left.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {
            view.setAlpha(1f);
            view.setScaleY(0.7f);
        }
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
