/*
 * Writes a stamp's map as JSON via writeMap; the private constructor leaves OneTime, which caches
 * the map, and Dynamic, which collects it again per write, as its only direct subclasses.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.deviceinfo.CommonUtils.writeMap

abstract class MapStamp private constructor() : ParcelStamp() {

    abstract fun collectStampData(): Map<String, Any?>

    abstract class OneTime : MapStamp() {

        @Suppress("MemberVisibilityCanBePrivate")
        val stampData by lazy { collectStampData() }

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMap(moshi, writer, stampData)
        }
    }

    abstract class Dynamic : MapStamp() {

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMap(moshi, writer, collectStampData())
        }
    }
}
