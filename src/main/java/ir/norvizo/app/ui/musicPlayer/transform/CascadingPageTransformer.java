/*
 * Tilts and slides pages at or left of center, while pages to the right are shrunk and stacked in
 * place, which forms a cascading deck as the user swipes.
 */
package ir.norvizo.app.ui.musicPlayer.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * This is ViewPage transformer class this helps to
 * make cascading effect of ViewPage.
 */

public final class CascadingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View view, float position) {
        // Position 0 is the centered page. At -0.5 with width 300, the page tilts -22.5 degrees
        // and shifts 300/3 * -0.5 = -50 px.
        if (position <= 0) {
            view.setTranslationX(0);
            view.setRotation(45 * position);
            view.setTranslationX(view.getWidth() / 3 * position);
        } else if (position <= 1) {
            // With width 400 at position 0.5, the scale is (400-20)/400 = 0.95. The
            // -width*position translation cancels the pager's own slide, so the page stays stacked
            // behind the current one.
            view.setScaleX((view.getWidth() - 40 * position) / (float) view.getWidth());
            view.setScaleY((view.getWidth() - 40 * position) / (float) view.getWidth());
            view.setTranslationX(-view.getWidth() * position);
            view.setTranslationY(40 * .8f * position);
        } else {
            view.setScaleX((view.getWidth() - 40 * position) / (float) view.getWidth());
            view.setScaleY((view.getWidth() - 40 * position) / (float) view.getWidth());
            view.setTranslationX(-view.getWidth() * position);
            view.setTranslationY(40 * .7f * position);
        }
    }
}
