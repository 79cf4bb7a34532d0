/*
 * Forwards a child source's timeline refresh to the composite source through w, adding the id
 * given at construction so each refresh arrives paired with that id.
 */
package mediasource;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class CompositeSourceCaller implements MediaSource.MediaSourceCaller {
    public final Object sourceId;
    public final CompositeMediaSource mediaSource;

    public CompositeSourceCaller(CompositeMediaSource mediaSource, Object sourceId) {
        this.mediaSource = mediaSource;
        this.sourceId = sourceId;
    }

    @Override
    public final void onSourceInfoRefreshed(BaseMediaSource baseMediaSource, Timeline timeline) {
        // The arguments go in this order: the id, then the reporting source, then its new
        // timeline.
        this.mediaSource.w(
                this.sourceId,
                baseMediaSource,
                timeline
        );
    }
}
