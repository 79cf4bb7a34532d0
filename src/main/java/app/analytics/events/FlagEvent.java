/*
 * Holds an event time, a boolean and a selector so that invoke can forward the boolean to one of
 * four AnalyticsListener callbacks, chosen when the object is built.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class FlagEvent implements ListenerSet.Event {
    public final boolean flag;
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public FlagEvent(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        boolean z = this.flag;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Kinds 0, 1 and 2 map to k, J and n. Any other value lands on a, so an unexpected
        // selector still fires a callback rather than being ignored.
        switch (i) {
            case 0:
                ((AnalyticsListener) obj).k(eventTime, z);
                return;
            case 1:
                ((AnalyticsListener) obj).J(eventTime, z);
                return;
            case 2:
                ((AnalyticsListener) obj).n(eventTime, z);
                return;
            default:
                ((AnalyticsListener) obj).a(eventTime, z);
                return;
        }
    }
}
