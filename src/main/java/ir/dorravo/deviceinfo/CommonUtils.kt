/*
 * Writes string-keyed maps as JSON objects through a Moshi JsonWriter, recursing into nested maps.
 * It also adds reflection, floor-modulo and null-stripping helpers.
 */
package ir.dorravo.deviceinfo

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time

@Suppress("UNCHECKED_CAST")
internal object CommonUtils {


    fun readStaticField(className: String, fieldName: String): Any? {
        // A null receiver reads a static field; a missing class or field throws.
        return Class.forName(className).getField(fieldName)[null]
    }

    fun writeMap(moshi: Moshi, writer: JsonWriter, data: Map<String, Any?>) {
        writer.beginObject()
        for ((key, value) in data) {
            // Null values are skipped, so their key is not written at all.
            if (value == null) continue
            // Other types, lists included, are logged and skipped.
            if (value !is String && value !is Boolean && value !is Number && value !is Long && value !is Double && value !is Time && value !is Map<*, *>) {
                Mlog.error("Utils", "Unhandled json type found in serializing", "key" to key, "type" to value.javaClass.canonicalName)
                continue
            }
            if (value is Map<*, *>) {
                // A nested map becomes a nested object under its key.
                writer.name(key).let {
                    writeMap(moshi, writer, value as Map<String, Any>)
                }
            } else {
                writer.name(key)
                when (value) {
                    is String -> writer.value(value)
                    is Boolean -> writer.value(value)
                    is Number -> writer.value(value)
                    is Long -> writer.value(value)
                    is Double -> writer.value(value)
                    is Time -> writer.value(value.toMillis())
                }
            }
        }
        writer.endObject()
    }

    /**
     * Writes one object per map, in list order.
     */
    fun writeMapList(moshi: Moshi, writer: JsonWriter, data: List<Map<String, Any?>>) {
        writer.beginArray()
        for (map in data) writeMap(moshi, writer, map)
        writer.endArray()
    }


    /**
     * Not to be mistaken with "mod" operator in java, which is actually "rem" operator!
     */
    fun Long.floorMod(modulus: Int): Int {
        val m = modulus.toLong()
        // Example: -7 floorMod 3 is (-1 + 3) % 3 = 2, while -7 % 3 is -1.
        return ((this % m + m) % m).toInt()
    }

    /**
     * Builds a new map without null values and recurses into nested maps, which are kept even if
     * they end up empty.
     */
    fun Map<String, Any?>.withoutNullValues(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        this.iterator().forEach { (key, value) ->
            if (value is Map<*, *>) {
                result[key] = (value as Map<String, Any?>).withoutNullValues()
            } else if (value != null) {
                result[key] = value
            }
        }
        return result
    }
}
