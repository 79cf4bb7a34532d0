package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Forwards eventTime and both ints to a single listener callback.
 */
public final class TwoIntEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int first;
    public final int second;

    public TwoIntEvent(AnalyticsListener.EventTime eventTime, int i, int i2) {
        this.eventTime = eventTime;
        this.first = i;
        this.second = i2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The local names are swapped, but first is still passed before second.
        int i = this.second;
        int i2 = this.first;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onSurfaceSizeChanged(eventTime, i2, i);
    }
}
