package ir.norvizo.playerImplementation

import android.database.ContentObserver
import android.os.Handler

/**
 * Observes changes in the MediaStore and notifies MusicService after a short delay.
 */
class MediaStoreObserver(private val service: MusicService, private val mHandler: Handler) :
    ContentObserver(mHandler), Runnable {

    // Debounce changes to MediaStore
    override fun onChange(selfChange: Boolean) {
        // A burst of changes produces one notification, 500 ms after the last change.
        mHandler.removeCallbacks(this)
        mHandler.postDelayed(this, 500)
    }

    override fun run() {
        service.handleMusicEvent("ir.norvizo.music.mediastorechanged")
        service.broadcastChange("ir.norvizo.music.mediastorechanged")
    }
}
