/*
 * Captures an event time and two ints. For each AnalyticsListener that ListenerSet passes to
 * invoke, it calls onSurfaceSizeChanged with the two ints in the order they were given to the
 * constructor.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class TwoIntEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int first;
    public final int second;

    public TwoIntEvent(AnalyticsListener.EventTime eventTime, int first, int second) {
        this.eventTime = eventTime;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged(this.eventTime, this.first, this.second);
    }
}
