/*
 * Runnable that opens a one-song queue built from a GarteRen, then expands the player panel.
 */
package ir.norvizo.app.ui.main

import android.os.Handler

import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class NavaPlaybackRunner(
        private val garteRen: GarteRen,
        private val activity: MainActivity,
        private val handler: Handler
) : Runnable {
    override fun run() {
        MusicPlayerRemote.openQueue(0, listOf(garteRen.toSongModel()))
        activity.expandPlayerPanel()
        // While musicService is null, the whole run repeats every 1000 ms, reopening the queue
        // each time.
        if (MusicPlayerRemote.musicService == null) {
            handler.postDelayed(this, 1000)
        }
    }
}
