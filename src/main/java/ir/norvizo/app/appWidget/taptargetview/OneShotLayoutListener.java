/*
 * Runs a TargetBoundsRunnable after the next global layout pass, and only once. The listener
 * removes itself from a live view tree observer before running the action, so later layout passes
 * do not run it again.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.view.View;
import android.view.ViewTreeObserver;

class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver observer;
    public final TargetBoundsRunnable action;
    public final View view;

    public OneShotLayoutListener(ViewTreeObserver observer, View view, TargetBoundsRunnable action) {
        this.observer = observer;
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver savedObserver = observer;
        // a dead observer can no longer be used, so fall back to the view's current one
        ViewTreeObserver liveObserver;
        if (savedObserver.isAlive())
            liveObserver = savedObserver;
        else
            liveObserver = view.getViewTreeObserver();
        // Removing itself here is what makes the listener one-shot, and the action runs only after
        // the removal.
        liveObserver.removeOnGlobalLayoutListener(this);
        action.run();
    }
}
