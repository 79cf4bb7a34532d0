package ir.dorravo.analytics.messaging

import ir.dorravo.analytics.dispatch.MessageRegistryHolder
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the core's message registry, through which analytics registers its message types.
 */
internal object MessageRegistrar_Provider : Provider<MessageRegistryHolder> {
    override fun get(): MessageRegistryHolder =
        MessageRegistryHolder(CoreComponentHolder.coreComponent.messageRegistry())
}
