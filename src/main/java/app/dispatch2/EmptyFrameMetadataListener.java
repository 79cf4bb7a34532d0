/*
 * A VideoFrameMetadataListener whose callback ignores every frame. It fills a slot where a
 * listener is required but no per-frame work is wanted.
 */
package app.dispatch2;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

/**
 * An empty frame metadata listener.
 */
public final class EmptyFrameMetadataListener implements VideoFrameMetadataListener {

  @Override
  public void onVideoFrameAboutToBeRendered(
      long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {}


}
