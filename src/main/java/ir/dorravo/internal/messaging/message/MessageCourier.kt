/*
 * Admits new messages into the poster's message store and signals that something is waiting to be
 * sent. newMessage rejects duplicate ids and types that are over their pending limit. It then
 * records the message in the store's pending list, id set, change stream and per-type count, and
 * after that fires a priority event on the poster's send relay. pushTokenReceived wraps a push
 * token in an FCMToken message at immediate priority.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.FCMToken
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.messaging.aggregate.PendingMessageLogger
import ir.dorravo.messaging.parcel.ParcelPoster
import ir.dorravo.utils.common.millis

internal class MessageCourier(
    private val postOffice: ParcelPoster
) {

    fun newMessage(message: Message, sendPriority: SendPriority, persistent: Boolean = false) {
        val messageStore = postOffice.messageStore
        if (message.id in messageStore.messageIds) {
            Mlog.error("EventStore", "Attempted to store message with duplicate id", "Message" to messageStore.messageAdapter.toJson(message))
            return
        }

        // The limit comes from config and defaults to 1000. With 1000 messages of a type already
        // pending, the 1001st is dropped and a warning is logged, aggregated over 500 ms.
        val pendingMessageCount = messageStore.pendingCounts[message.type] ?: 0
        val maxPendingMessagesPerType = messageStore.metrixConfig.getInteger("maxPendingMessagesPerType", 1000)
        if (pendingMessageCount >= maxPendingMessagesPerType) {
            Mlog.warn.message(
                "Ignoring message with type ${message.type}, too many messages of this type are already pending")
                .withTag("EventStore")
                .withData("Pending Count", messageStore.pendingCounts[message.type])
                .aggregate("message_type_limit", millis(500), PendingMessageLogger(message, messageStore))
                .log()
            return
        }
        // The id is recorded alongside the pending entry so that later duplicates are caught by
        // the check above. publishChange runs with its default force and so always emits, which
        // queues the message for persistence.
        val storedMessage = StoredMessage(message, sendPriority, persistent)
        messageStore.pendingMessages.add(storedMessage)
        messageStore.messageIds.add(message.id)
        messageStore.publishChange(storedMessage)
        messageStore.incrementPendingCount(message.type)
        postOffice.sendRelay.accept(ParcelPoster.PriorityEvent(sendPriority))
    }

    fun pushTokenReceived(token: String?) {
        // Null or empty tokens are ignored.
        if (token != null && token.isNotEmpty()) {
            newMessage(FCMToken(token), SendPriority.IMMEDIATE)
        }
    }
}
