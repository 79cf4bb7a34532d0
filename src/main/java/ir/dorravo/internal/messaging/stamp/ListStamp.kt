/*
 * Writes a stamp's list of maps as JSON via writeMapList; OneTime collects the list once and
 * reuses it, while Dynamic collects it again for each write.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.deviceinfo.CommonUtils.writeMapList

/**
 * Base class for stamps whose data is a list of maps.
 */
abstract class ListStamp private constructor() : ParcelStamp() {

    abstract fun collectStampData(): List<Map<String, Any?>>

    abstract class OneTime : ListStamp() {

        // Lazy, so collectStampData runs on first use only; every later write reuses that same
        // list.
        private val parcelData by lazy { collectStampData() }

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMapList(moshi, writer, parcelData)
        }
    }

    abstract class Dynamic : ListStamp() {

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMapList(moshi, writer, collectStampData())
        }
    }
}
