/*
 * Represents a message either by its stored form or by its string id alone.
 */
package ir.dorravo.messaging.aggregate

import ir.dorravo.internal.messaging.message.StoredMessage

internal sealed class MessageState {
    class Stored(val storedMessage: StoredMessage) : MessageState()
    class Id(val messageId: String) : MessageState()
}
