/*
 * Coalesces rapid seeks: media session metadata and state update immediately, while the position
 * save and play-state broadcast run once after the last call.
 */
package ir.norvizo.playerNewImplemention

import android.os.Handler

class ThrottledSeekHandler(
    private val service: MusicService,
    private val handler: Handler
) : Runnable {

    fun schedule() {
        service.updateMediaSessionMetaData();
        service.updateMediaSessionPlaybackState();

        // Removing the pending run restarts the 500 ms window on each call.
        handler.removeCallbacks(this)
        handler.postDelayed(this, THROTTLE_DELAY_MS)
    }

    override fun run() {
        service.savePositionInTrack()
        service.sendChangeInternal("ir.norvizo.retromusic.playstatechanged")
    }

    companion object {
        private const val THROTTLE_DELAY_MS = 500L
    }
}
