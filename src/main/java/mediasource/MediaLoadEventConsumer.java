/*
 * Holds one load event and, in accept, hands it to a listener through one of two listener methods
 * picked by kind. Event info and load data are fixed at construction, while the dispatcher's a and
 * b are read anew on every accept call.
 */
package mediasource;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventConsumer implements Consumer {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    /**
     * 0 selects o; any other value, such as 1 or -1, selects H.
     */
    public final int kind;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void accept(Object listener) {
        // A listener that is not a MediaSourceEventListener makes either branch throw
        // ClassCastException.
        switch (this.kind) {
            case 0 -> {
                MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                ((MediaSourceEventListener) listener).o(
                        eventDispatcher.a,
                        eventDispatcher.b,
                        this.loadEventInfo,
                        this.mediaLoadData
                );
            }

            default -> {
                MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                ((MediaSourceEventListener) listener).H(
                        eventDispatcher.a,
                        eventDispatcher.b,
                        this.loadEventInfo,
                        this.mediaLoadData
                );
            }
        }
    }
}
