package ir.norvizo

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/** Robolectric's AudioTrack counts every written frame as played at once, so a sound ends as soon as the player has read it.
 *  Here the playback head moves with the clock while the track plays, as a real audio output does (robolectric.properties). */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @field:RealObject
    private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var lastTick = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.elapsedRealtime()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && lastTick >= 0) {
            playedFrames += (now - lastTick) * track.sampleRate / 1000
        }
        lastTick = now
        playedFrames = minOf(playedFrames, super.getPlaybackHeadPosition().toLong())
        return playedFrames.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        lastTick = SystemClock.elapsedRealtime()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0
    }
}
