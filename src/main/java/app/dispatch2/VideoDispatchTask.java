/*
 * A Runnable that forwards a frame count and an elapsed time to the dispatcher's listener. The
 * constructor overload that is used fixes which listener method runs.
 */
package app.dispatch2;

import androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher;

/**
 * A runnable that passes a frame count and a time to the listener of an {@link EventDispatcher}.
 */
public final class VideoDispatchTask implements Runnable {
  public final int mode;
  public final int frameCount;
  public final long elapsedMs;
  public final EventDispatcher dispatcher;

  /**
   * The int-then-long argument order selects mode 0, so run calls listener.l.
   */
  public VideoDispatchTask(EventDispatcher dispatcher, int frameCount, long elapsedMs) {
    mode = 0;
    this.dispatcher = dispatcher;
    this.frameCount = frameCount;
    this.elapsedMs = elapsedMs;
  }

  /**
   * The long-then-int order selects mode 1, so run calls listener.h with the same two values. For
   * example, new VideoDispatchTask(d, 30L, 5) ends in h(5, 30).
   */
  public VideoDispatchTask(EventDispatcher dispatcher, long elapsedMs, int frameCount) {
    mode = 1;
    this.dispatcher = dispatcher;
    this.elapsedMs = elapsedMs;
    this.frameCount = frameCount;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
      {
        dispatcher.listener.l(frameCount, elapsedMs);
        break;
      }
      default:
      {
        dispatcher.listener.h(frameCount, elapsedMs);
      }
    }
  }
}
