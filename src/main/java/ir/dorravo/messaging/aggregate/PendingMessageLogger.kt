/*
 * Acts as a function that fills in an aggregated log item. It writes a line counting the grouped
 * logs that were ignored for one message type, and attaches the store's pending count for that
 * type.
 */
package ir.dorravo.messaging.aggregate

import ir.dorravo.internal.log.MetrixLogger
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageStore

internal class PendingMessageLogger(
    val message: Message,
    val store: MessageStore
) : (MetrixLogger.AggregatedLogItem) -> Unit {
    override fun invoke(item: MetrixLogger.AggregatedLogItem) {
        item.message("Ignoring ${item.logs.size} messages with type ${message.type}, too many messages of this type are already pending")
        item.withData("Pending Count", store.pendingCounts[message.type])
    }
}
