/*
 * Wraps a string-carrying notification for later delivery. Either constructor records the event
 * time, the string and a selector, and invoke routes the pair to one of four AnalyticsListener
 * methods.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class StringEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;
    public final String text;

    public StringEvent(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        // May be null; it is passed through to the listener without a check.
        this.text = str;
    }

    public StringEvent(AnalyticsListener.EventTime eventTime, String str, long j, long j2, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.text = str;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String str = this.text;
        // Kinds 0, 1 and 2 pick H, i and g. Every other value, such as 3 or -1, picks f.
        switch (i) {
            case 0:
                ((AnalyticsListener) obj).H(eventTime, str);
                return;
            case 1:
                ((AnalyticsListener) obj).i(eventTime, str);
                return;
            case 2:
                ((AnalyticsListener) obj).g(eventTime, str);
                return;
            default:
                ((AnalyticsListener) obj).f(eventTime, str);
                return;
        }
    }
}
