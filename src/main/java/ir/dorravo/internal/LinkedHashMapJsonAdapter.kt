/*
 * Lets Moshi read and write LinkedHashMap values by delegating to its ordinary Map<String, Any>
 * adapter. The factory hands out this adapter only when the requested raw class is LinkedHashMap.
 * Reading converts the delegate's map with toMutableMap before a safe cast.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class LinkedHashMapJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedHashMap<String, Any>>() {
    private val delegate: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        Util.NO_ANNOTATIONS, null
    )

    override fun fromJson(reader: JsonReader): LinkedHashMap<String, Any>? {
        // toMutableMap builds a LinkedHashMap, so the cast matches. JSON null yields null.
        return delegate.fromJson(reader)?.toMutableMap() as? LinkedHashMap<String, Any>
    }

    override fun toJson(writer: JsonWriter, value: LinkedHashMap<String, Any>?) {
        return delegate.toJson(writer, value)
    }

    companion object {
        private var FACTORY: Factory = JsonAdapter.Factory { type, annotations, moshi ->
            createAdapter(type, annotations, moshi)
        }

        fun getFactory(): Factory {
            return FACTORY
        }

        /**
         * Returning null lets Moshi try its other factories for every other type.
         */
        fun createAdapter(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
            if (Types.getRawType(type) == LinkedHashMap::class.java) {
                LinkedHashMapJsonAdapter(moshi)
            } else {
                null
            }
    }
}
