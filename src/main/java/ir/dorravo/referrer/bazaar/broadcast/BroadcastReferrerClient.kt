/*
 * Asks Bazaar for referrer data by broadcast and stores the reply. Construction sends the get
 * request and starts a five-second timer. A matching reply that reaches handleResponse stores the
 * bundle and calls onConnected; if none arrives, the timer calls onConnected with nothing stored.
 * getReferrerBundle reads the stored reply, and sendInstallTime broadcasts a consume request.
 */
package ir.dorravo.referrer.bazaar.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.referrer.store.bazaar.ReferrerConnection
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.seconds

/**
 * Requests the Bazaar referrer data through broadcast [Intent]s and keeps the received response as a [Bundle].
 */
class BroadcastReferrerClient(
    private val context: Context,
    private val onConnected: () -> Unit
) : ReferrerConnection, BroadcastResponseListener {
    /**
     * Null until handleResponse sees a get reply; the timer checks it to decide whether to call
     * onConnected.
     */
    private var response: Bundle? = null

    init {
        sendBroadcastIntent(
            createBaseIntent().apply {
                action = "com.farsitel.bazaar.referrer.get"
            })
        // Reports the connection after 5 seconds even if no response has arrived
        cpuExecutor(seconds(5)) {
            // A reply before the deadline has already set this and called onConnected, so the
            // timer does not call it again.
            if (response == null) onConnected()
        }
    }

    override fun getReferrerBundle(): Bundle? = response

    internal fun createBaseIntent(): Intent {
        val dataMap = Bundle()
        dataMap.putString("packageName", context.packageName)
        return Intent().apply {
            setPackage("com.farsitel.bazaar")
            putExtras(dataMap)
        }
    }

    override fun sendInstallTime(installBeginTime: Time) {
        val intent = createBaseIntent().apply {
            action = "com.farsitel.bazaar.referrer.consume"
            putExtra("installTime", installBeginTime.toMillis())
        }
        context.sendBroadcast(intent)
    }

    internal fun sendBroadcastIntent(intent: Intent) {
        context.sendBroadcast(intent)
    }

    override fun handleResponse(intent: Intent?) {
        if (intent?.action == "com.farsitel.bazaar.referrer.get") {
            // A reply without the extra stores an empty Bundle, which is still non-null, so the
            // timer stays quiet.
            response = intent?.getBundleExtra("response") ?: Bundle()
            onConnected()
        }
    }
}
