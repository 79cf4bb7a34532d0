package ir.dorravo.analytics.dispatch

import ir.dorravo.internal.messaging.message.MessageRegistry

class MessageRegistryHolder(val messageRegistry: MessageRegistry)
