/*
 * Flips pages in place about the vertical axis, showing only the page that is within half a step
 * of center.
 */
package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * This is ViewPage transformer class this helps to
 * make vertical flip effect of ViewPage.
 */

public final class VerticalFlipTransformation implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View view, float position) {
        view.setTranslationX(-position * view.getWidth());
        // A large camera distance keeps the Y-axis rotation from looking strongly stretched in
        // perspective.
        view.setCameraDistance(100000);

        // Pages beyond ±0.5 are hidden, so only one page is visible at any point in the flip.
        if (position < .5 && position > -.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            // The rotation is 180*(2-|p|): 360 degrees at center and 270 at -0.5, where the page
            // turns edge-on just as visibility switches.
            view.setRotationY(180 * (1 - Math.abs(position) + 1));
        } else if (position <= 1) {
            view.setAlpha(1);
            view.setRotationY(-180 * (1 - Math.abs(position) + 1));
        } else {
            view.setAlpha(0);
        }
    }
}
