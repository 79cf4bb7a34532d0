/*
 * Defers a MediaLoadData notification. The constructor stores the event time, the load data and a
 * selector, and invoke hands the first two to the AnalyticsListener it is given.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaData;
    public final int value;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.value = i;
        this.eventTime = eventTime;
        this.mediaData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The int field is a selector, not a payload. A value of 0 calls D and any other value
        // calls m, each with the event time first and the load data second.
        switch (this.value) {
            case 0:
                MediaLoadData mediaLoadData = this.mediaData;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                ((AnalyticsListener) obj).D(eventTime, mediaLoadData);
                return;
            default:
                MediaLoadData mediaLoadData2 = this.mediaData;
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                ((AnalyticsListener) obj).m(eventTime2, mediaLoadData2);
                return;
        }
    }
}
