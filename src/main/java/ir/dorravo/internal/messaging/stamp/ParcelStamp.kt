package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Represents a data block that is stamped on parcels.
 */
sealed class ParcelStamp {

    /**
     * Registry key: registering another stamp with this name replaces the earlier one.
     */
    abstract val name: String

    abstract fun toJson(moshi: Moshi, writer: JsonWriter)
}
