/*
 * Stores an event time, an int index and a long position, and invoke forwards them to the
 * listener's N in the order event time, index, position.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PositionEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long position;
    public final int windowIndex;

    /**
     * The index comes before the position here and also in the call to N, so swapping these
     * arguments would silently mix the two values.
     */
    public PositionEvent(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
        this.eventTime = eventTime;
        this.windowIndex = i;
        this.position = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long j = this.position;
        int i = this.windowIndex;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).N(eventTime, i, j);
    }
}
