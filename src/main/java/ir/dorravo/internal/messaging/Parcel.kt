/*
 * Serializes a batch of messages, with the sender's identifiers, into one JSON object through
 * Moshi. The nested Adapter opens and closes the object and hands the fields to writeJson, which
 * is open so subclasses can add fields. Each message is written with Moshi's adapter for Message,
 * so its encoding depends on the subtypes registered there.
 */
package ir.dorravo.internal.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.message.Message

open class Parcel(
    val parcelId: String,
    val source: String,
    val platform: String,
    val customUserId: String?,
    val automationUserId: String?,
    val metrixUserId: String?,
    val messages: List<Message>
) {

    companion object {}

    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val messageAdapter = moshi.adapter(Message::class.java)
        writer.apply {
            name("source").value(source)
            name("platform").value(platform)
            name("customUserId").value(customUserId)
            // Null or empty automation and metrix ids are left out of the object rather than
            // written as empty strings.
            automationUserId?.takeIf { it.isNotEmpty() }?.let {
                name("automationUserId").value(it)
            }
            metrixUserId?.takeIf { it.isNotEmpty() }?.let {
                name("metrixUserId").value(it)
            }
            name("messages").beginArray()
            messages.forEach { messageAdapter.toJson(this, it) }
            endArray()
        }
    }

    open class Adapter(val moshi: Moshi) : JsonAdapter<Parcel>() {
        /**
         * Parsing is unsupported, so this adapter can only write parcels.
         */
        override fun fromJson(reader: JsonReader) =
            throw NotImplementedError("Parcel Json parsing is not supported")

        override fun toJson(writer: JsonWriter, value: Parcel?) {
            writer.beginObject()
            // A null parcel still produces an empty object {}.
            value?.writeJson(moshi, writer)
            writer.endObject()
        }
    }
}
