package ir.norvizo.playerImplementation

import android.os.Handler

/**
 * Saves the position in the current track and broadcasts the play state change.
 */
class ThrottledSeekHandler(private val service: MusicService, private val handler: Handler) : Runnable {
    /**
     * Each run saves the position in the track first and then sends a play-state scrobble
     * broadcast.
     */
    override fun run() {
        service.savePositionInTrack()
        service.sendScrobbleBroadcast("ir.norvizo.music.playstatechanged")
    }

    companion object {
        private const val THROTTLE_INTERVAL_MS = 500L
    }
}
