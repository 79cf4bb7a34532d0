/*
 * Captures a ViewTapTarget's screen rectangle and appearance, then passes control to a follow-up
 * Runnable. OneShotLayoutListener runs it after layout, so the view has its measured size. Bounds
 * are replaced on every run, but the snapshot drawable is kept once made.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public final class TargetBoundsRunnable implements Runnable {
    public final ViewTapTarget target;
    public final Runnable next;

    public TargetBoundsRunnable(ViewTapTarget target, Runnable next) {
        this.target = target;
        this.next = next;
    }

    // Records the view's on-screen bounds and, once, a snapshot of it as a drawable.
    @Override
    public final void run() {
        int location[] = new int[2];
        ViewTapTarget target = this.target;
        View view = target.view;
        view.getLocationOnScreen(location);
        // Bounds are in screen coordinates: a 100x40 view at (20, 300) gives Rect(20, 300, 120,
        // 340).
        target.bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // A zero width or height would make Bitmap.createBitmap throw, so in that case the
        // snapshot is skipped and drawable stays null.
        if (target.drawable == null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            Resources resources = view.getContext().getResources();
            target.drawable = new BitmapDrawable(resources, bitmap);
            // The drawable's bounds start at its own origin and span its intrinsic size.
            target.drawable.setBounds(0, 0, target.drawable.getIntrinsicWidth(), target.drawable.getIntrinsicHeight());
        }
        // next runs whether or not a snapshot was taken.
        next.run();
    }
}
