package ir.norvizo.app.ui.main

import android.os.Handler
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/** Plays a deep-linked item once the music service is bound, asking again on handler every 2 s until then. */
class NewIntentRunner(
    val item: GarteRen,
    val activity: MainActivity,
    val handler: Handler
) : Runnable {
    override fun run() {
        if (MusicPlayerRemote.musicService == null) {
            handler.postDelayed(this, 2000L)
            return
        }
        MusicPlayerRemote.openQueue(0, mutableListOf(item.toSongModel()))
        activity.expandPlayerPanel()
    }
}
