/*
 * Sets up polymorphic Moshi adapters for messages. A Message is resolved by its "type" field. A
 * SystemEvent, itself registered as the "systemEvent" message type, is then resolved further by
 * its "event" field. Subtypes are added through withCustomMessage and withSystemEvent, and
 * register installs both factories into the shared Moshi instance.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal class MessageRegistry(
    val moshi: MetrixMoshi
) {
    val messageAdapterFactory = RuntimeJsonAdapterFactory.of(Message::class.java, "type")
    val systemEventAdapterFactory = RuntimeJsonAdapterFactory.of(SystemEvent::class.java, "event")

    init {
        messageAdapterFactory.registerSubtype(SystemEvent::class.java, "systemEvent")
    }

    fun register() {
        moshi.enhance {
            it.add(messageAdapterFactory)
            it.add(systemEventAdapterFactory)
        }
    }

    fun <T : Message> withCustomMessage(label: String, type: Class<T>) {
        messageAdapterFactory.registerSubtype(type, label)
    }

    fun <T: SystemEvent> withSystemEvent(event: String, type: Class<T>) {
        systemEventAdapterFactory.registerSubtype(type, event)
    }
}
