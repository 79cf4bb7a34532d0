/*
 * Serves two separate callback paths with one set of Object fields. As a Consumer it forwards a
 * load event to a MediaSourceEventListener, and as a ListenerSet.Event it forwards a position
 * change to an AnalyticsListener. Which constructor built the instance decides which entry point
 * may be called, because each entry point casts the fields back to the types its own constructor
 * stored.
 */
package app.analytics.events;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEvent implements Consumer, ListenerSet.Event {
    /**
     * Holds either an AnalyticsListener.EventTime or a MediaSourceEventListener.EventDispatcher,
     * depending on the constructor; the field name fits only the first.
     */
    public final Object eventTime;
    public final Object loadInfo;
    public final Object mediaData;
    public final int value;

    public LoadEvent(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
        this.value = i;
        this.loadInfo = positionInfo;
        this.mediaData = positionInfo2;
    }

    public LoadEvent(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.eventTime = eventDispatcher;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
        this.value = i;
    }


    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int i = this.value;
        // These casts throw ClassCastException if the instance came from the PositionInfo
        // constructor, since only the dispatcher constructor fills the fields with these types.
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.eventTime;
        LoadEventInfo loadEventInfo = (LoadEventInfo) this.loadInfo;
        MediaLoadData mediaLoadData = (MediaLoadData) this.mediaData;
        ((MediaSourceEventListener) obj).B(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData, i);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int i = this.value;
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.eventTime;
        Player.PositionInfo positionInfo = (Player.PositionInfo) this.loadInfo;
        Player.PositionInfo positionInfo2 = (Player.PositionInfo) this.mediaData;
        ((AnalyticsListener) obj).x(i, positionInfo, positionInfo2, eventTime);
    }
}
