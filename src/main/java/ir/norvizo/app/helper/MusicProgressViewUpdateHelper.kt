/*
 * Polls the music service on the main thread: start sends the first message, each handled one
 * posts the next (500 ms apart while playing, 1000 ms otherwise), and stop removes the pending
 * one.
 */
package ir.norvizo.app.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/** Message 1 hands the player's position and duration to [callback], then posts itself again. */
class MusicProgressViewUpdateHelper(private val callback: Callback) : Handler(Looper.getMainLooper()) {

    interface Callback {
        fun onUpdateProgressViews(progress: Int, total: Int)
    }

    fun start() = sendEmptyMessage(1)

    fun stop() = removeMessages(1)

    override fun handleMessage(msg: Message) {
        if (msg.what != 1) return
        val service = MusicPlayerRemote.musicService
        if (service != null && service.player.isInitialized) {
            // Skipped without a ready player, but polling goes on; a negative duration is reported
            // as 0.
            callback.onUpdateProgressViews(service.getCurrentPosition(), service.player.player.duration.coerceAtLeast(0).toInt())
        }
        sendEmptyMessageDelayed(1, if (MusicPlayerRemote.isPlaying) 500 else 1000)
    }
}
