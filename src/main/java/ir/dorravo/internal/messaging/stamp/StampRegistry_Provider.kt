package ir.dorravo.internal.messaging.stamp

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [StampRegistry] of the core component, made on first use.
 */
internal object StampRegistry_Provider : Provider<StampRegistry> {
    private val instance by lazy {
        StampRegistry()
    }

    override fun get(): StampRegistry = instance
}
