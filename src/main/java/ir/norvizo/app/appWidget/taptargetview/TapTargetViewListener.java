/*
 * Connects FloatValueAnimatorBuilder animations to a TapTargetView. Each animated value is
 * forwarded to the view's animationUpdateListener. When the animation ends, the view is dismissed
 * and then detached from its parent ViewManager.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.view.ViewManager;

public final class TapTargetViewListener implements FloatValueAnimatorBuilder.UpdateListener, FloatValueAnimatorBuilder.EndListener {
    public TapTargetViewListener(TapTargetView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void onEnd() {
        TapTargetView tapTargetView = this.view;
        // onDismiss(true) runs first, so it happens even when parent is null and removal is
        // skipped.
        tapTargetView.onDismiss(true);
        ViewManager viewManager = tapTargetView.parent;
        if (viewManager != null) {
            try {
                viewManager.removeView(tapTargetView);
            } catch (Exception e) {
                // removal failures are ignored
            }
        }
    }

    @Override
    public void onUpdate(float value) {
        switch (this.type) {
            case 0:
                this.view.animationUpdateListener.onUpdate(value);
                return;
            default:
                this.view.animationUpdateListener.onUpdate(value);
                return;
        }
    }

    public final int type;
    public final TapTargetView view;
}
