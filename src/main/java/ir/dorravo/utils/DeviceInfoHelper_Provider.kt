package ir.dorravo.utils

import ir.dorravo.deviceinfo.DeviceInfoHelper
import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.CommonDeviceInfoHelper_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [DeviceInfoHelper] of the core component, made on first use.
 */
internal object DeviceInfoHelper_Provider : Provider<DeviceInfoHelper> {
    private val instance by lazy {
        DeviceInfoHelper(Context_Provider.get(), CommonDeviceInfoHelper_Provider.get())
    }

    override fun get(): DeviceInfoHelper = instance
}
