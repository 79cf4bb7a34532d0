package ir.dorravo.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads and writes a base type through the adapter of its registered subtype. The subtype is
 * chosen on reading by the value under [labelKey], on writing by the value's class (the nearest
 * registered superclass when the class itself is not registered). Subtypes may be registered after
 * the factory was added to a Moshi.
 */
class RuntimeJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
) : JsonAdapter.Factory {

    private val subtypes = ConcurrentHashMap<String, Class<out T>>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeJsonAdapterFactory<T> {
        subtypes[label] = type
        return this
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        return RuntimeAdapter(moshi).nullSafe()
    }

    private inner class RuntimeAdapter(val moshi: Moshi) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            val label = reader.peekJson().use { peeked ->
                var found: String? = null
                peeked.beginObject()
                while (peeked.hasNext()) {
                    if (peeked.nextName() == labelKey && peeked.peek() == JsonReader.Token.STRING) {
                        found = peeked.nextString()
                        break
                    }
                    peeked.skipValue()
                }
                found
            } ?: throw JsonDataException("Missing label for $labelKey")
            val subtype = subtypes[label]
                ?: throw JsonDataException("Expected one of ${subtypes.keys} for key '$labelKey' but found '$label'")
            return moshi.adapter<Any>(subtype).fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            val valueType = value!!.javaClass
            val subtype = subtypes.values.firstOrNull { it == valueType }
                ?: subtypes.values.firstOrNull { it != baseType && it.isAssignableFrom(valueType) }
                ?: throw IllegalArgumentException("Subtype $valueType of $baseType is not registered")
            moshi.adapter<Any>(subtype).toJson(writer, value)
        }
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, labelKey: String): RuntimeJsonAdapterFactory<T> =
            RuntimeJsonAdapterFactory(baseType, labelKey)
    }
}
