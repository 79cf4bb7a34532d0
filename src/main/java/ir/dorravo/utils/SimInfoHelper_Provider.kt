package ir.dorravo.utils

import ir.dorravo.deviceinfo.SimInfoHelper
import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [SimInfoHelper] of the core component, made on first use.
 */
internal object SimInfoHelper_Provider : Provider<SimInfoHelper> {
    private val instance by lazy {
        SimInfoHelper(Context_Provider.get())
    }

    override fun get(): SimInfoHelper = instance
}
