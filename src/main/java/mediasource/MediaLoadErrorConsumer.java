/*
 * Wraps one load failure as a callback: accept hands a listener the failure through onLoadError.
 * Each accept call passes the same stored objects, so every listener it is applied to receives
 * identical event info, load data and exception.
 */
package mediasource;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaLoadErrorConsumer implements Consumer {
    /**
     * Held only to be forwarded; no logic in this class branches on it.
     */
    public final boolean wasCancelled;

    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;

    public final MediaLoadData mediaLoadData;

    /**
     * The exception is handed over as stored, neither wrapped nor rethrown here.
     */
    public final IOException error;

    public MediaLoadErrorConsumer(MediaSourceEventListener.EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCancelled) {
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public final void accept(Object listener) {
        // Everything passed is captured at construction except the dispatcher's windowIndex and mediaPeriodId, read now.
        // A listener of another type throws ClassCastException. wasCancelled goes through
        // unchanged as the last argument.
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;

        ((MediaSourceEventListener) listener).onLoadError(
                eventDispatcher.windowIndex,
                eventDispatcher.mediaPeriodId,
                this.loadEventInfo,
                this.mediaLoadData,
                this.error,
                this.wasCancelled
        );
    }
}
