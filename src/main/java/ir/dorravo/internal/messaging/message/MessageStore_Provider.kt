package ir.dorravo.internal.messaging.message

import ir.dorravo.di.Context_Provider
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MessageStore] of the core component, made on first use.
 */
internal object MessageStore_Provider : Provider<MessageStore> {
    private val instance by lazy {
        MessageStore(MetrixConfig_Provider.get(), MetrixMoshi_Provider.get(), Context_Provider.get())
    }

    override fun get(): MessageStore = instance
}
