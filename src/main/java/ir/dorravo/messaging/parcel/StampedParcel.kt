/*
 * Copies a Parcel's fields and adds its stamps when serialized, as a metaData object holding one
 * entry per stamp, keyed by stamp name and written by the stamp itself.
 */
package ir.dorravo.messaging.parcel

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.stamp.ParcelStamp

internal class StampedParcel(
    parcel: Parcel,
    private val stamps: List<ParcelStamp>,
) : Parcel(
    parcelId = parcel.parcelId,
    source = parcel.source,
    platform = parcel.platform,
    customUserId = parcel.customUserId,
    automationUserId = parcel.automationUserId,
    metrixUserId = parcel.metrixUserId,
    messages = parcel.messages
) {
    /**
     * Needs super.writeJson to leave the parcel's JSON object open, because metaData is written
     * into it afterwards.
     */
    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        super.writeJson(moshi, writer)
        writer.name("metaData")
        writer.beginObject()
        stamps.forEach { stamp ->
            writer.name(stamp.name)
            stamp.toJson(moshi, writer)
        }
        writer.endObject()
    }
}
