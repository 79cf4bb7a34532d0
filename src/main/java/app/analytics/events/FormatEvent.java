/*
 * Defers a Format notification. The constructor keeps the event time, the Format and a selector,
 * and invoke later passes the first two to whichever AnalyticsListener it receives.
 */
package app.analytics.events;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class FormatEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;
    public final Format format;

    public FormatEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.format = format;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Format format = this.format;
        // Kind 0 calls v and every other kind calls s, so only the difference between 0 and
        // non-zero matters; the format is forwarded even when null.
        switch (i) {
            case 0:
                ((AnalyticsListener) obj).v(eventTime, format);
                return;
            default:
                ((AnalyticsListener) obj).s(eventTime, format);
                return;
        }
    }
}
