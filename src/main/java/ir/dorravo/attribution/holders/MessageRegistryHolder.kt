/*
 * Wraps one message registry in a single read-only property.
 */
package ir.dorravo.attribution.holders

import ir.dorravo.internal.messaging.message.MessageRegistry

internal class MessageRegistryHolder(
    val messageRegistry: MessageRegistry
)
