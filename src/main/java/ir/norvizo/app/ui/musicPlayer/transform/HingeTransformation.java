/*
 * Keeps all pages in place and swings the outgoing page down around its top-left corner while
 * fading it out.
 */
package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * This is ViewPage transformer class this helps to
 * make hinge effect of ViewPage.
 */

public final class HingeTransformation implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View view, float position) {
        // Cancels the pager's sliding so that pages overlap; the top-left pivot makes the rotation
        // hinge on that corner.
        view.setTranslationX(-position * view.getWidth());
        view.setPivotX(0);
        view.setPivotY(0);

        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            // At -0.5 the page is turned 45 degrees and is half transparent.
            view.setRotation(90 * Math.abs(position));
            view.setAlpha(1 - Math.abs(position));
        } else if (position <= 1) {
            view.setRotation(0);
            view.setAlpha(1);
        } else {
            view.setAlpha(0);
        }
    }
}
