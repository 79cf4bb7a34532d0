package ir.dorravo.utils

import ir.dorravo.deviceinfo.NetworkInfoHelper
import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [NetworkInfoHelper] of the core component, made on first use.
 */
internal object NetworkInfoHelper_Provider : Provider<NetworkInfoHelper> {
    private val instance by lazy {
        NetworkInfoHelper(Context_Provider.get())
    }

    override fun get(): NetworkInfoHelper = instance
}
