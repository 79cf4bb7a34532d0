package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.messaging.PostOffice_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MessageCourier] of the core component, made on first use.
 */
internal object MessageCourier_Provider : Provider<MessageCourier> {
    private val instance by lazy {
        MessageCourier(PostOffice_Provider.get())
    }

    override fun get(): MessageCourier = instance
}
