/*
 * Defers one of three single-argument notifications. The constructor stores the event time and a
 * selector, and invoke casts each object ListenerSet passes in to AnalyticsListener and calls the
 * method that selector picks, with only the event time.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class CountersEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public CountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.eventTime = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 calls w, kind 1 calls u, and any other value, including negatives, calls e.
        switch (this.kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                ((AnalyticsListener) obj).w(eventTime);
                return;
            case 1:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                ((AnalyticsListener) obj).u(eventTime2);
                return;
            default:
                AnalyticsListener.EventTime eventTime3 = this.eventTime;
                ((AnalyticsListener) obj).e(eventTime3);
                return;
        }
    }
}
