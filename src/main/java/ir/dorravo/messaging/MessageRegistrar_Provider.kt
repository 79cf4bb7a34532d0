package ir.dorravo.messaging

import ir.dorravo.internal.messaging.message.MessageRegistry_Provider
import ir.dorravo.messages.MessageRegistrar
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MessageRegistrar] of the core component, made on first use.
 */
internal object MessageRegistrar_Provider : Provider<MessageRegistrar> {
    private val instance by lazy {
        MessageRegistrar(MessageRegistry_Provider.get())
    }

    override fun get(): MessageRegistrar = instance
}
