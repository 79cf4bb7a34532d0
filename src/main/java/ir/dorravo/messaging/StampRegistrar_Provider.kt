package ir.dorravo.messaging

import ir.dorravo.internal.messaging.stamp.StampRegistry_Provider
import ir.dorravo.messages.StampRegistrar
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [StampRegistrar] of the core component, made on first use.
 */
internal object StampRegistrar_Provider : Provider<StampRegistrar> {
    private val instance by lazy {
        StampRegistrar(StampRegistry_Provider.get())
    }

    override fun get(): StampRegistrar = instance
}
