/*
 * Passes the connected service's binder to another thread through a one-slot blocking queue.
 */
package ir.dorravo.deviceinfo

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

internal class GmsServiceConnection : ServiceConnection {
    val binderQueue: BlockingQueue<IBinder> = ArrayBlockingQueue(1)

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        try {
            // put blocks while an earlier binder is still untaken; an interruption is only logged.
            binderQueue.put(iBinder)
        } catch (e: InterruptedException) {
            Mlog.warn("Utils", "Exception trying to parse GMS connection", e)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // Do nothing.
    }
}
