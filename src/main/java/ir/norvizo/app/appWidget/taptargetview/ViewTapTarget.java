/*
 * Ties a TapTarget to the View it highlights, and rejects a null view in the constructor with
 * IllegalArgumentException.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.view.View;

class ViewTapTarget extends TapTarget {
    public final View view;

    public ViewTapTarget(View view, String title, CharSequence description) {
        super(description, title);
        if (view == null) {
            throw new IllegalArgumentException("Given null view to target");
        }
        this.view = view;
    }

}
