/*
 * Reports every change under the system settings URI to a listener for one audio stream, with
 * callbacks posted on the main looper. Because register calls unregister first, at most one
 * observer is attached at a time, and unregister with nothing registered does nothing.
 */
package ir.norvizo.app.utils.volume

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/** Watches the system settings so volume changes made outside the app reach the listener. */
class AudioVolumeObserver(private val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var contentObserver: AudioVolumeContentObserver? = null

    fun register(audioStreamType: Int, listener: OnAudioVolumeChangedListener) {
        unregister()
        val observer = AudioVolumeContentObserver(Handler(Looper.getMainLooper()), audioManager, audioStreamType, listener)
        // notifyForDescendants is true, so a change to any single setting row under the URI
        // triggers the observer.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        contentObserver = observer
    }

    fun unregister() {
        contentObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        contentObserver = null
    }
}
