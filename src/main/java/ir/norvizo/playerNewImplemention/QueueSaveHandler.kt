/*
 * Saves the playing queue and the original queue on the looper it is built with. A message whose
 * what is 0 reads both lists from MusicService and writes them under separate keys through
 * MusicPlaybackQueueStore. The service is held weakly, so a queued message does not keep it alive,
 * and the save is skipped once the service is collected.
 */
package ir.norvizo.playerNewImplemention

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import ir.norvizo.playerNewImplemention.models.Song
import ir.norvizo.playerNewImplemention.providers.MusicPlaybackQueueStore
import java.lang.ref.WeakReference

class QueueSaveHandler internal constructor(service: MusicService, looper: Looper) :
    Handler(looper) {
    private val serviceRef: WeakReference<MusicService>

    init {
        serviceRef = WeakReference(service)
    }

    @SuppressLint("ApplySharedPref")
    override fun handleMessage(msg: Message) {
        val service: WeakReference<MusicService> = serviceRef
        val musicService = service.get()
        // Messages with any other what value are ignored.
        if (msg.what == 0 && musicService != null) {
            saveQueuesImpl(musicService, musicService.getPlayingQueue(), musicService.getOriginalPlayingQueue())
        }
    }


    private fun saveQueuesImpl(
        musicService: MusicService,
        playingQueue: List<Song>,
        originalPlayingQueue: List<Song>
    ) {
        val queueStore = MusicPlaybackQueueStore.getInstance(
            musicService
        )
        // Locking the shared store keeps two concurrent saves from interleaving their pair of
        // writes.
        synchronized(
            queueStore
        )
        {
            queueStore.saveQueue(
                "playing_queue",
                playingQueue
            )
            queueStore.saveQueue(
                "original_playing_queue",
                originalPlayingQueue
            )
        }
    }
}
