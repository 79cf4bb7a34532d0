/*
 * Flips pages in place about the horizontal axis, showing only the page that is within half a step
 * of center.
 */
package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * This is ViewPage transformer class this helps to
 * make horizontal flip effect of ViewPage.
 */

public final class HorizontalFlipTransformation implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View view, float position) {
        view.setTranslationX(-position * view.getWidth());
        // A large camera distance reduces the perspective stretching of the X-axis rotation.
        view.setCameraDistance(20000);

        // Hiding pages beyond ±0.5 means only one page face is visible at any moment of the flip.
        if (position < .5 && position > -.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            // The rotation is 180*(2-|p|): 360 degrees at 0 and 270 at -0.5, so the page is
            // edge-on exactly when visibility switches.
            view.setRotationX(180 * (1 - Math.abs(position) + 1));
        } else if (position <= 1) {
            view.setAlpha(1);
            view.setRotationX(-180 * (1 - Math.abs(position) + 1));
        } else {
            view.setAlpha(0);
        }
    }
}
