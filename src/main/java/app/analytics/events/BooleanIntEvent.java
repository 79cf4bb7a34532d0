/*
 * Captures an event time, a boolean and an int so that invoke can later pass all three, in that
 * order, to the listener's r. ListenerSet calls invoke once per registered listener, and each
 * object it passes must be an AnalyticsListener or the cast throws.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class BooleanIntEvent implements ListenerSet.Event {
    public final boolean flag;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    public BooleanIntEvent(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.eventTime = eventTime;
        this.flag = z;
        this.value = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.value;
        boolean z = this.flag;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).r(eventTime, z, i);
    }
}
