/*
 * Runnable that carries one of two deferred actions, chosen by the constructor that built it. The
 * Crashlytics constructor sets variant 0, and run wraps the core, timestamp and string in a c_2
 * and hands it to the core's o.b.a. The video constructor sets variant 1, and run calls the
 * dispatcher's listener p with the payload and the time.
 */
package app.reports;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.c_2;

public final class EventRunnable implements Runnable {
    public final int variant;
    public final Object target;
    /**
     * Shared by both variants: it is the Crashlytics timestamp for variant 0 and the video event
     * time for variant 1.
     */
    public final long time;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                CrashlyticsCore crashlyticsCore = (CrashlyticsCore) this.target;
                String str = (String) this.payload;
                crashlyticsCore.o.b.a(new c_2(crashlyticsCore, this.time, str));
                return;
            default:
                VideoRendererEventListener listener = ((VideoRendererEventListener.EventDispatcher) this.target).b;
                int ignored = Util.a_4;
                listener.p(this.payload, this.time);
                return;
        }
    }

    public EventRunnable(CrashlyticsCore crashlyticsCore, long time, String str) {
        this.variant = 0;
        this.target = crashlyticsCore;
        this.time = time;
        this.payload = str;
    }

    public EventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, Object obj, long time) {
        this.variant = 1;
        this.target = eventDispatcher;
        this.payload = obj;
        this.time = time;
    }
}
