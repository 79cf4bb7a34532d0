/*
 * Wraps one audio-track configuration callback as a deferred ListenerSet event. The constructor
 * captures the event time, the config and a selector, and invoke later replays them on each
 * AnalyticsListener it is handed.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink$AudioTrackConfig;

public final class AudioConfigEvent implements ListenerSet.Event {
    public final AudioSink$AudioTrackConfig config;
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public AudioConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink$AudioTrackConfig audioSink$AudioTrackConfig, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.config = audioSink$AudioTrackConfig;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AudioSink$AudioTrackConfig audioSink$AudioTrackConfig = this.config;
        // Kind 0 routes to the listener's h. Every other value, not just 1, falls through to c,
        // and both receive the same two arguments.
        switch (i) {
            case 0:
                ((AnalyticsListener) obj).h(eventTime, audioSink$AudioTrackConfig);
                return;
            default:
                ((AnalyticsListener) obj).c(eventTime, audioSink$AudioTrackConfig);
                return;
        }
    }
}
