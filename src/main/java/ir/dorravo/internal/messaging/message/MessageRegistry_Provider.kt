package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MessageRegistry] of the core component, made on first use.
 */
internal object MessageRegistry_Provider : Provider<MessageRegistry> {
    private val instance by lazy {
        MessageRegistry(MetrixMoshi_Provider.get())
    }

    override fun get(): MessageRegistry = instance
}
