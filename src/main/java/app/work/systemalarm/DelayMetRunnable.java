/*
 * Runnable that calls one of two static DelayMetCommandHandler methods on the stored handler, a
 * for mode 0 and b for any other mode, so one class can be posted for either action.
 */
package app.work.systemalarm;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {

    public final DelayMetCommandHandler mHandler;

    public final int mMode;

    public DelayMetRunnable(DelayMetCommandHandler mHandler, int mMode) {
        this.mHandler = mHandler;
        this.mMode = mMode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mMode) {
            case 0:
                DelayMetCommandHandler.a(this.mHandler);
                return;
            default:
                DelayMetCommandHandler.b(this.mHandler);
                return;
        }
    }
}
