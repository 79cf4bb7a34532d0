/*
 * Holds the in-memory message queue and persists its changes to private shared preferences. New
 * messages go to pendingMessages, and ids to remove go to removedIds. flushPendingMessages folds
 * both into the storedMessages snapshot whenever messages are read. Each change emitted on the
 * changes relay is buffered, and once a second passes with no new change the buffer is written in
 * one batch: stored messages as JSON under their id, removals as deleted keys.
 */
package ir.dorravo.internal.messaging.message

import android.content.Context
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.messaging.aggregate.MessageState
import ir.dorravo.utils.common.millis
import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo

internal class MessageStore(
    val metrixConfig: MetrixConfig,
    moshi: MetrixMoshi,
    context: Context
) {

    companion object {
        val debounceDelay = millis(1000)
    }

    val preferences = context.getSharedPreferences("metrix_message_store", Context.MODE_PRIVATE)
    val storedMessageAdapter = moshi.adapter(StoredMessage::class.java)
    val messageAdapter = moshi.adapter(Message::class.java)

    val changes = PublishRelay<MessageState>()
    /**
     * Counts messages per type, and MessageCourier checks it against the per-type pending limit.
     */
    val pendingCounts = mutableMapOf<String, Int>()

    var storedMessages = listOf<StoredMessage>()
    var pendingMessages = mutableListOf<StoredMessage>()
    var removedIds = mutableSetOf<String>()
    val messageIds = mutableSetOf<String>()

    /**
     * Pending messages are appended before removals are applied, so a pending message whose id is
     * in removedIds is dropped too. For example, stored [a], pending [b] and removed {a} gives
     * [b].
     */
    fun flushPendingMessages() : List<StoredMessage> {
        storedMessages.let {
            if (pendingMessages.isNotEmpty()) {
                storedMessages = storedMessages + pendingMessages
                pendingMessages = mutableListOf()
            }
            if (removedIds.isNotEmpty()) {
                storedMessages = storedMessages.filter { it.message.id !in removedIds }
                removedIds = mutableSetOf()
            }
        }
        return storedMessages
    }

    fun readMessages(): List<Message> {
        return flushPendingMessages().map { it.message }
    }

    /** Unless [force] is set, only messages whose id is already known are published. */
    fun publishChange(message: StoredMessage, force: Boolean = true) : Boolean {
        if (!force && message.message.id !in messageIds) {
            return false
        }
        changes.accept(MessageState.Stored(message))
        return true
    }

    fun incrementPendingCount(type: String) {
        pendingCounts[type] = (pendingCounts[type] ?: 0) + 1
    }

    /**
     * Two subscriptions share the buffer. The first collects every change, and the debounced one
     * fires 1000 ms after the last change. So three changes 200 ms apart are written together,
     * once.
     */
    init {
        val buffer = mutableListOf<MessageState>()
        changes.justDo {
            // Collect changes that needs persisting
            buffer.add(it)
        }
        changes.debounce(debounceDelay).justDo {
            // Persist all buffered changes
            if (buffer.isNotEmpty()) {
                Mlog.trace("EventStore", "Persisting ${buffer.size} changes in message store")
                val edit = preferences.edit()
                for (change in buffer) {
                    when (change) {
                        is MessageState.Stored -> {
                            val storedMessage = change.storedMessage
                            val storedMessageJson = storedMessageAdapter.toJson(storedMessage)
                            edit.putString(storedMessage.message.id, storedMessageJson).apply()
                        }
                        is MessageState.Id -> {
                            // An Id change deletes that message's preference key.
                            edit.remove(change.messageId)
                        }
                    }
                }
                edit.apply()
                buffer.clear()
            }
        }
    }
}
