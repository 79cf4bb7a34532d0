/*
 * Builds the real messaging stack on Robolectric and drives it through a MessageCourier. The stack
 * is storage, config, scheduler, WorkManager and ParcelPoster, all sharing one Moshi, one
 * lifecycle and one config. It checks the per-type cap and duplicate dropping, persistence across
 * a fresh ParcelPoster, and that scheduling the poster waits for referrer data.
 */
package ir.dorravo.messaging.parcel

import androidx.work.Configuration
import androidx.work.WorkManager
import ir.dorravo.Authentication
import ir.dorravo.DeviceStoreSourceType
import ir.dorravo.UserConfiguration
import ir.dorravo.UserIdProvider
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.api.EntryServiceProvider
import ir.dorravo.deviceinfo.AdvertisingInfoProvider
import ir.dorravo.deviceinfo.DeviceIdProvider
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.messaging.FCMToken
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageQueueTest {

    @Test
    fun messagesAreCappedPerTypePersistedRestoredAndPostedOnceReferrerDataIsIn() {
        val context = RuntimeEnvironment.getApplication()
        // Another test in the same JVM may already have initialized WorkManager, and initializing
        // it twice throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val moshi = MetrixMoshi()
        MessageRegistry(moshi).apply {
            register()
            withCustomMessage(Action.TYPE, Action::class.java)
            withSystemEvent(FCMToken.EVENT, FCMToken::class.java)
        }
        val storage = MetrixStorage(context, moshi)
        val scheduler = TaskScheduler(context)
        val entry = EntryServiceProvider(moshi)
        val config = MetrixConfig(scheduler, entry, moshi, storage)
        // The cap goes into the config map as a string. Every Action counts under the "event"
        // type, so two Actions fill it.
        config.getAllConfig()["maxPendingMessagesPerType"] = "2"
        val lifecycle = CoreLifecycle()
        val userIds = UserIdProvider(
            DeviceIdHelper(context, AdvertisingInfoProvider(context)),
            DeviceIdProvider(context, CommonDeviceInfoHelper(context)),
            scheduler, entry, UserConfiguration(), lifecycle, config, storage
        )
        // Each call builds a new ParcelPoster with its own MessageStore, so a later call sees only
        // what was persisted, not the first store's memory.
        fun postOffice() = ParcelPoster(
            MessageStore(config, moshi, context), StampRegistry(), entry, userIds,
            Authentication(), lifecycle, scheduler, config, moshi
        )
        val poster = postOffice()
        val courier = MessageCourier(poster)
        lifecycle.preInitComplete()

        val first = Action("first", null, emptyMap())
        val second = Action("second", null, emptyMap())
        // Trace: first is kept (count 1), the repeat of first has the same id and is dropped,
        // second is kept (count 2), and third exceeds the cap of 2 and is dropped.
        courier.newMessage(first, SendPriority.WHENEVER)
        courier.newMessage(first, SendPriority.WHENEVER)
        courier.newMessage(second, SendPriority.WHENEVER)
        courier.newMessage(Action("third", null, emptyMap()), SendPriority.WHENEVER)

        // The duplicate id and the message past the cap of 2 are dropped.
        assertEquals(listOf(first.id, second.id), poster.messageStore.readMessages().map { it.id })
        assertEquals(2, poster.messageStore.pendingCounts["event"])

        // The store is written after a second without changes; a new post office restores it.
        Thread.sleep(1_800)
        val restored = postOffice()
        // Compared as a set, because the order after restoring is not what is checked.
        assertEquals(setOf(first.id, second.id), restored.messageStore.readMessages().map { it.id }.toSet())
        assertEquals(2, restored.messageStore.pendingCounts["event"])

        // Sending waits for the referrer data; then an immediate message (the push token)
        // schedules the poster.
        val restoredCourier = MessageCourier(restored)
        // Sends the token as the FCMToken system event registered above.
        restoredCourier.pushTokenReceived("fcm-token")
        val workManager = WorkManager.getInstance(context)
        // The lifecycle has not yet had referrer data, so no unique work exists for the poster.
        assertEquals(0, workManager.getWorkInfosForUniqueWork(ParcelPosterTask.Options.taskId).get().size)
        lifecycle.referrerDataRetrieved(DeviceStoreSourceType.BAZAAR)
        val work = workManager.getWorkInfosForUniqueWork(ParcelPosterTask.Options.taskId).get()
        // Exactly one entry, so the poster is scheduled once.
        assertEquals(1, work.size)
    }
}
