/*
 * Runs one of two jobs against a Lottie drawable. Action 0 asks the drawable's callback to
 * invalidate it. Every other action holds the drawable's semaphore while it updates the
 * composition layer with the value from b.c(). When the static flag e0 and the field X are both
 * true, it then posts an action-0 task through a main-looper Handler so the invalidate runs on the
 * main thread.
 */
package app.support;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

public final class LottieDrawableTask implements Runnable {
    public final LottieDrawable drawable;
    public final int action;

    public LottieDrawableTask(LottieDrawable lottieDrawable, int i) {
        this.action = i;
        this.drawable = lottieDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        LottieDrawable lottieDrawable = this.drawable;
        // 0 invalidates the drawable; any other action updates the composition layer
        switch (i) {
            case 0:
                boolean ignored = LottieDrawable.e0;
                Drawable.Callback callback = lottieDrawable.getCallback();
                // With no callback set there is nothing to notify, and the task ends without doing
                // anything.
                if (callback != null) {
                    callback.invalidateDrawable(lottieDrawable);
                    return;
                }
                return;
            default:
                Semaphore semaphore = lottieDrawable.Z;
                CompositionLayer compositionLayer = lottieDrawable.B;
                // A null composition layer means there is nothing to update, and the semaphore is
                // never touched.
                if (compositionLayer != null) {
                    try {
                        // The finally block releases the semaphore on every exit from this try,
                        // including the early returns below.
                        semaphore.acquire();
                        compositionLayer.r(lottieDrawable.b.c());
                        if (LottieDrawable.e0 && lottieDrawable.X) {
                            // The handler and the action-0 task are created together when first
                            // needed and are stored on the drawable, so later runs reuse them.
                            if (lottieDrawable.a0 == null) {
                                lottieDrawable.a0 = new Handler(Looper.getMainLooper());
                                lottieDrawable.b0 = new LottieDrawableTask(lottieDrawable, 0);
                            }
                            // Posting moves the invalidate from the thread running this task onto
                            // the main looper.
                            lottieDrawable.a0.post(lottieDrawable.b0);
                            return;
                        }
                        return;
                    } catch (InterruptedException unused) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                } else {
                    return;
                }
        }
    }
}
