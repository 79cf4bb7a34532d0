/*
 * Captures an event time and a long, and passes both unchanged to the listener's L whenever
 * ListenerSet invokes it for an AnalyticsListener.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class LongEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Forwarded exactly as given, with no unit conversion or range check here.
     */
    public final long value;

    public LongEvent(AnalyticsListener.EventTime eventTime, long j) {
        this.eventTime = eventTime;
        this.value = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long j = this.value;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).L(eventTime, j);
    }
}
