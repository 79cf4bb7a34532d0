package ir.dorravo.utils

import ir.dorravo.deviceinfo.AdvertisingInfoProvider
import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [AdvertisingInfoProvider] of the core component, made on first use.
 */
internal object AdvertisingInfoProvider_Provider : Provider<AdvertisingInfoProvider> {
    private val instance by lazy {
        AdvertisingInfoProvider(Context_Provider.get())
    }

    override fun get(): AdvertisingInfoProvider = instance
}
