package ir.dorravo.utils.common

import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [CommonDeviceInfoHelper] of the core component, made on first use.
 */
internal object CommonDeviceInfoHelper_Provider : Provider<CommonDeviceInfoHelper> {
    private val instance by lazy {
        CommonDeviceInfoHelper(Context_Provider.get())
    }

    override fun get(): CommonDeviceInfoHelper = instance
}
