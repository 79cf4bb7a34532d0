package ir.dorravo.referrer.internal

import ir.dorravo.DeviceStoreSourceType
import ir.dorravo.internal.CoreLifecycle

/**
 * Reports to the core when a store's referrer has been read (or given up on), which lets parcels
 * be sent.
 */
class ReferrerLifecycle(private val coreLifecycle: CoreLifecycle) {
    fun referrerCaptured(sourceType: DeviceStoreSourceType) {
        coreLifecycle.referrerDataRetrieved(sourceType)
    }
}
