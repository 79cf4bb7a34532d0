/*
 * Wraps a MessageRegistry so it can be passed around as one held value.
 */
package ir.dorravo.analytics.dispatch

import ir.dorravo.internal.messaging.message.MessageRegistry

internal class MessageRegistryHolder(val messageRegistry: MessageRegistry)
