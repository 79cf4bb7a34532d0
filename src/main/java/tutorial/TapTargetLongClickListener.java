/*
 * Dismisses the tap target view and consumes a long press only when the view has a listener and
 * its last touch lies in the target bounds; otherwise it returns false.
 */
package tutorial;

import android.view.View;

import ir.norvizo.app.appWidget.taptargetview.TapTargetView;

public final class TapTargetLongClickListener implements View.OnLongClickListener {
    public final TapTargetView targetView;

    public TapTargetLongClickListener(TapTargetView targetView) {
        this.targetView = targetView;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The int casts truncate toward zero, e.g. 12.9 becomes 12, before the bounds test.
        if (this.targetView.listener != null && this.targetView.targetBounds.contains(
                (int) this.targetView.lastTouchX,
                (int) this.targetView.lastTouchY
        )) {
            this.targetView.dismiss(true);
            return true;
        }
        return false;
    }
}
