package ir.dorravo.messaging

import ir.dorravo.internal.messaging.message.MessageCourier_Provider
import ir.dorravo.messages.MessageSender
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MessageSender] of the core component, made on first use.
 */
internal object MessageSender_Provider : Provider<MessageSender> {
    private val instance by lazy {
        MessageSender(MessageCourier_Provider.get())
    }

    override fun get(): MessageSender = instance
}
