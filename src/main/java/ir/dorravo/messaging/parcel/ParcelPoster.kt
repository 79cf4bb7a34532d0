/*
 * Gathers pending messages into one stamped parcel and posts it to the entry service. When it is
 * built, it wires sendRelay to scheduling. After the core lifecycle's pre-init, it restores
 * persisted messages from the message store's preferences into the in-memory lists and emits one
 * PriorityEvent at the highest restored priority. Each event leads to scheduleParcelPost, which
 * schedules ParcelPosterTask. collectAndSendParcel sends the store's messages; on success the
 * callback classes call onParcelSent, and on failure the task retries.
 */
package ir.dorravo.messaging.parcel

import com.squareup.moshi.JsonDataException
import ir.dorravo.Authentication
import ir.dorravo.UserIdProvider
import ir.dorravo.api.EntryServiceProvider
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageRestoreException
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.message.StoredMessage
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.messaging.aggregate.MessageState
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo
import ir.dorravo.utils.common.seconds
import java.io.IOException
import java.util.UUID

internal class ParcelPoster(
    val messageStore: MessageStore,
    private val stampRegistry: StampRegistry,
    private val networkCourier: EntryServiceProvider,
    private val userIdHolder: UserIdProvider,
    private val authentication: Authentication,
    private val coreLifecycle: CoreLifecycle,
    private val taskScheduler: TaskScheduler,
    private val metrixConfig: MetrixConfig,
    moshi: MetrixMoshi,
) {
    private val messageAdapter by lazy { moshi.adapter(Parcel::class.java) }

    /**
     * Every send trigger enters here; subscribeToTriggers attaches filtered pipelines, so each
     * event reaches only the ones matching its priority.
     */
    val sendRelay = PublishRelay<PriorityEvent>()

    init {
        // Subscriptions are attached before the restore block is queued, so the event it emits on
        // sendRelay has listeners.
        subscribeToTriggers()

        // Restore pending messages
        coreLifecycle.waitForPreInit {
            // Stays null, so nothing is scheduled, when the store is empty, when every key is
            // invalid, or when restoring throws.
            var schedulePriority: SendPriority? = null
            try {
                val storeKeys = messageStore.preferences.all.keys
                val invalidKeys = mutableListOf<String>()
                val messages = mutableListOf<StoredMessage>()
                if (storeKeys.isNotEmpty()) {
                    // Starts at WHENEVER and moves only to a restored priority that compares
                    // greater by enum order.
                    var highestPriority = SendPriority.WHENEVER
                    // Parse all pending messages, build up list of invalid keys
                    for (messageKey in storeKeys) {
                        val messageJson = messageStore.preferences.getString(messageKey, "")
                        // Missing or blank entries are skipped without being marked invalid, yet
                        // they still count in storeKeys.
                        if (messageJson.isNullOrBlank()) continue
                        val storedMessage = try {
                            messageStore.storedMessageAdapter.fromJson(messageJson)
                        } catch (e: Exception) {
                            // Only read and JSON data errors mark the key invalid; any other
                            // exception escapes to the outer catch, which logs it and abandons the
                            // whole restore with nothing scheduled.
                            if (e !is IOException && e !is JsonDataException) throw e
                            Mlog.warn("EventStore", "Unable to recover persisted message", e, "Message Data" to messageJson)
                            invalidKeys.add(messageKey)
                            null
                        } ?: continue
                        messages += storedMessage
                        messageStore.incrementPendingCount(storedMessage.message.type)
                        if (storedMessage.priority > highestPriority) highestPriority = storedMessage.priority
                    }
                    // The pending lists and ids are filled only after every key is parsed, but the
                    // per-type counts were already incremented inside the loop.
                    messageStore.pendingMessages.addAll(messages)
                    messageStore.messageIds.addAll(messages.map { it.message.id })
                    Mlog.debug("EventStore", "Restored ${storeKeys.size} pending messages, will schedule with priority $highestPriority", "Message Types" to messages.groupBy { it.message.type }.mapValues { it.value.size })
                    // Unreadable keys are published on the changes relay by key, just as
                    // onParcelSent publishes sent ids.
                    invalidKeys.forEach { messageStore.changes.accept(MessageState.Id(it)) }
                    // For example, 3 keys with 1 invalid schedules a send; 2 keys that are both
                    // invalid do not.
                    if (invalidKeys.size != storeKeys.size) schedulePriority = highestPriority
                }
            } catch (e: Exception) {
                Mlog.error("Event", MessageRestoreException("Restoring messages failed", e))
            }
            // The event is emitted after the try and follows the normal pipelines: IMMEDIATE
            // schedules at once, while WHENEVER is debounced and counted.
            schedulePriority?.also {
                sendRelay.accept(PriorityEvent(it))
            }
        }
    }

    /**
     * Run by [ParcelPosterTask]: sends every pending message in one stamped parcel. The messages
     * stay pending until the server accepts the parcel.
     */
    fun collectAndSendParcel(result: TaskResult) {
        val messages = messageStore.readMessages()
        if (messages.isEmpty()) {
            // Having nothing to send counts as success, so the task is not retried.
            result.success()
            return
        }
        // The callbacks receive the registry's stamped result; source and platform are both fixed
        // to android.
        val parcel = stampRegistry.stampParcel(
            Parcel(
                parcelId = UUID.randomUUID().toString(),
                source = "android",
                platform = "android",
                customUserId = userIdHolder.customUserId,
                automationUserId = userIdHolder.automationUserId,
                metrixUserId = userIdHolder.userId,
                messages = messages
            )
        )
        Mlog.debug("Messaging", "Sending parcel with ${messages.size} messages", "Parcel Id" to parcel.parcelId)
        // A response with a body and a response with no content both remove the parcel's messages
        // and report success; a failure only reports retry, so the messages stay pending.
        networkCourier.entryService.sendParcel(parcel).callBy(
            onResponse = ParcelSendSuccessHandler(this, parcel, result),
            onNoContentResponse = ParcelSendSuccessAction(this, parcel, result),
            onFailure = ParcelSendFailureHandler(this, parcel, result)
        )
    }

    fun onParcelSent(messages: List<Message>) {
        messages.groupBy { it.type }.mapValues { it.value.size }.also {
            Mlog.info("Messaging", "Parcel successfully sent with ${messages.size} messages. Types: $it")
        }
        // For each sent message, the id moves from messageIds to removedIds and is announced on
        // changes.
        messages.map { it.id to it.type }.forEach { (msgId, msgType) ->
            messageStore.removedIds.add(msgId)
            messageStore.messageIds.remove(msgId)
            messageStore.changes.accept(MessageState.Id(msgId))
            // A type with no count defaults to 1, so it lands at 0; a count of 3 becomes 2.
            messageStore.pendingCounts[msgType] = (messageStore.pendingCounts[msgType] ?: 1) - 1
        }
    }

    class PriorityEvent(val priority: SendPriority)

    /**
     * IMMEDIATE events schedule at once. WHENEVER events feed two pipelines. The first is a
     * debounce (default 5 s): events at 0, 2 and 4 s schedule once, near 9 s. The second is
     * emitEvery with messageCountToTriggerRequest (default 10).
     */
    private fun subscribeToTriggers() {
        // Processing high-priority events as soon as possible
        sendRelay.filter { it.priority == SendPriority.IMMEDIATE }.justDo { scheduleParcelPost() }

        // Processing low-priority events with a delay
        // Debouncing, incase multiple triggers happen in quick succession
        sendRelay.filter { it.priority == SendPriority.WHENEVER }
            .debounce(metrixConfig.getTime("newMessageDebounceTimeToTriggerRequest", seconds(5L)))
            .justDo { scheduleParcelPost() }

        // Triggering for every N low-priority events that happen
        sendRelay.filter { it.priority == SendPriority.WHENEVER }
            .emitEvery(metrixConfig.getInteger("messageCountToTriggerRequest", 10))
            .justDo { scheduleParcelPost() }
    }

    private fun scheduleParcelPost() {
        // Scheduling waits for referrer data, then is skipped entirely while the sdkEnabled config
        // is false.
        coreLifecycle.waitForReferrerData {
            if (metrixConfig.getBoolean("sdkEnabled", true)) {
                taskScheduler.scheduleTask(ParcelPosterTask.Options)
            }
        }
    }

}
