package ir.dorravo.registry

import ir.dorravo.internal.messaging.message.MessageRegistry

/**
 * This is a holder from [MessageRegistry].
 */
internal class MessageRegistryHolder(val messageRegistry: MessageRegistry)
