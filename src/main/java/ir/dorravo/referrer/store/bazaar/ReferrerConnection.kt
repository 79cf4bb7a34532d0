package ir.dorravo.referrer.store.bazaar

import android.os.Bundle
import ir.dorravo.utils.common.Time

/**
 * A connection to a store's install referrer.
 */
interface ReferrerConnection {
    /** The referrer the store gave, or null while there is none. */
    fun getReferrerBundle(): Bundle?

    /** Tells the store when the install began, so it can mark its referrer consumed. */
    fun sendInstallTime(installBeginTime: Time)
}
