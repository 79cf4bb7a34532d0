package ir.dorravo.referrer.bazaar.broadcast

import android.content.Intent

/**
 * Receives the store's broadcast replies.
 */
interface BroadcastResponseListener {
    fun handleResponse(intent: Intent?)
}
