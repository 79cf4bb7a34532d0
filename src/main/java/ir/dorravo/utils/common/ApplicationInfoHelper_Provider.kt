package ir.dorravo.utils.common

import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [ApplicationInfoHelper] of the core component, made on first use.
 */
internal object ApplicationInfoHelper_Provider : Provider<ApplicationInfoHelper> {
    private val instance by lazy {
        ApplicationInfoHelper(Context_Provider.get())
    }

    override fun get(): ApplicationInfoHelper = instance
}
