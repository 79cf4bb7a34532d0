/*
 * Saves MusicService's queues when message 0 arrives on the given looper; because of the weak
 * reference it does nothing once the service is gone.
 */
package ir.norvizo.playerImplementation

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class QueueSaveHandler(service: MusicService, looper: Looper) : Handler(looper) {

    private val serviceRef = WeakReference(service)

    override fun handleMessage(msg: Message) {
        val service = serviceRef.get()
        // message 0: save the queues
        if (msg.what == 0 && service != null) {
            service.saveQueues()
        }
    }
}
