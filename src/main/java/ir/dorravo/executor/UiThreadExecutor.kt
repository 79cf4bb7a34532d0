/*
 * Overrides execute to post each command to the main looper instead of the pool threads, and logs
 * any throwable it raises under the name "ui thread".
 */
package ir.dorravo.executor

import android.os.Handler
import android.os.Looper

import ir.dorravo.internal.log.Mlog
import ir.dorravo.MetrixUnhandledException

class UiThreadExecutor : NamedThreadPoolExecutor("ui thread") {

    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                command.run()
            } catch (t: Throwable) {
                Mlog.wtf(
                    "Metrix",
                    "Unhandled exception occurred in Metrix SDK",
                    MetrixUnhandledException(t),
                    "Thread" to name
                )
            }
        })
    }

}
