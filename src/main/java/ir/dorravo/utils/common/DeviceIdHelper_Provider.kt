package ir.dorravo.utils.common

import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.AdvertisingInfoProvider_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [DeviceIdHelper] of the core component, made on first use.
 */
internal object DeviceIdHelper_Provider : Provider<DeviceIdHelper> {
    private val instance by lazy {
        DeviceIdHelper(Context_Provider.get(), AdvertisingInfoProvider_Provider.get())
    }

    override fun get(): DeviceIdHelper = instance
}
