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

    public TargetBoundsRunnable(ViewTapTarget viewtaptarget, Runnable runnable) {
        target = viewtaptarget;
        next = runnable;
    }

    // Records the view's on-screen bounds and, once, a snapshot of it as a drawable.
    @Override
    public final void run() {
        int location[] = new int[2];
        ViewTapTarget viewtaptarget = target;
        View view = viewtaptarget.view;
        view.getLocationOnScreen(location);
        // Example: a 50 by 30 view at screen position (100, 200) gets bounds (100, 200, 150, 230).
        viewtaptarget.bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // A zero-sized view cannot back a bitmap, so the snapshot waits for a later run with a
        // real size.
        if (viewtaptarget.drawable == null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            Resources resources = view.getContext().getResources();
            viewtaptarget.drawable = new BitmapDrawable(resources, bitmap);
            viewtaptarget.drawable.setBounds(0, 0, viewtaptarget.drawable.getIntrinsicWidth(), viewtaptarget.drawable.getIntrinsicHeight());
        }
        // The next step runs whether or not a snapshot was taken.
        next.run();
    }
}
