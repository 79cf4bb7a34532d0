package ir.dorravo.internal

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [CoreLifecycle] of the core component, made on first use.
 */
internal object CoreLifecycle_Provider : Provider<CoreLifecycle> {
    private val instance by lazy {
        CoreLifecycle()
    }

    override fun get(): CoreLifecycle = instance
}
