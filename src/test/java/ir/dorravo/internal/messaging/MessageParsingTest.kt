/*
 * Checks that messages written through the shared Moshi come back as their own concrete classes
 * once a MessageRegistry has registered them, and that a type tag nobody registered is refused.
 * The init block registers on the very instance both tests take adapters from. The assertions pin
 * the wire tags: an Action carries type "event", and an Identify carries type "systemEvent" with
 * event "identify".
 */
package ir.dorravo.internal.messaging

import com.squareup.moshi.JsonDataException
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Identify
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.StoredMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageParsingTest {
    private val moshi = MetrixMoshi()

    /**
     * Runs at construction, before either test asks moshi for an adapter, since both tests depend
     * on these registrations.
     */
    init {
        MessageRegistry(moshi).apply {
            register()
            withSystemEvent("identify", Identify::class.java)
            withCustomMessage(Action.TYPE, Action::class.java)
        }
    }

    @Test
    fun storedMessagesComeBackAsTheirOwnTypes() {
        val adapter = moshi.adapter(StoredMessage::class.java)
        val action = Action("purchase", null, mapOf("item" to "course"))
        val identify = Identify("user-7")

        // Each StoredMessage is turned to JSON and straight back. The `!!` is there because
        // fromJson's result is nullable.
        val restoredAction = adapter.fromJson(adapter.toJson(StoredMessage(action, SendPriority.WHENEVER, false)))!!
        val restoredIdentify = adapter.fromJson(adapter.toJson(StoredMessage(identify, SendPriority.IMMEDIATE, true)))!!

        val message = restoredAction.message as Action
        assertEquals(action.id, message.id)
        // The tag is "event" although the Action was built with "purchase", which travels
        // separately as the slug.
        assertEquals("event", message.type)
        assertEquals("purchase", message.slug)
        assertEquals(mapOf("item" to "course"), message.attributes)
        assertEquals(action.time, message.time)
        assertEquals(SendPriority.WHENEVER, restoredAction.priority)

        val event = restoredIdentify.message as Identify
        assertEquals("systemEvent", event.type)
        assertEquals("identify", event.event)
        assertEquals("user-7", event.identity)
        assertEquals(identify.id, event.id)
        assertTrue(restoredIdentify.persistent)
    }

    /**
     * The test passes only if parsing throws, since "unknown" matches no registered type.
     */
    @Test(expected = JsonDataException::class)
    fun aMessageOfAnUnregisteredTypeIsRejected() {
        moshi.adapter(Message::class.java).fromJson("""{"type":"unknown","id":"1","time":5}""")
    }
}
