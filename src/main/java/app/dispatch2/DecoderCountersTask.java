package app.dispatch2;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher;

/**
 * A simple runnable called to dispatch a {@link DecoderCounters} instance.
 */
public final class DecoderCountersTask implements Runnable {
  public final int mode;
  public final EventDispatcher dispatcher;
  public final DecoderCounters counters;

  public DecoderCountersTask(
      EventDispatcher dispatcher, DecoderCounters counters, int mode) {
    super();
    this.mode = mode;
    this.dispatcher = dispatcher;
    this.counters = counters;
  }

  @Override
  public void run() {
    // Only mode 0 calls o, without locking; any other value locks the counters first and then
    // calls t.
    switch (mode) {
      case 0:
      {
        dispatcher.listener.o(counters);
        break;
      }
      default:
      {
        // Synchronizing on the counters makes their latest values visible before dispatch.
        synchronized (counters) {}
        dispatcher.listener.t(counters);
      }
    }
  }
}
