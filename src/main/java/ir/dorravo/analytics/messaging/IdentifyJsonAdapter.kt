/*
 * Reads and writes Identify as a JSON object with six fields: its own identity plus event, id,
 * signature, time and type, which it inherits. fromJson collects each field it finds and records
 * which were present. It then builds the object through the one-argument constructor or, when
 * identity is missing, through a defaults constructor found by reflection and cached. Finally it
 * copies the inherited fields onto the new object. toJson always writes all six fields in the same
 * order as the read options.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorravo.utils.common.Time
import java.lang.reflect.Constructor

internal class IdentifyJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<Identify>() {
    /**
     * Filled in the first time identity is missing, then reused. Volatile lets other threads see
     * it; if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<Identify>? = null

    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "event", "id", "signature", "time", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")
    private val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): Identify? {
        reader.beginObject()

        var identity: String? = null
        var event: String? = null
        var id: String? = null
        var signature: String? = null
        var signatureSet = false
        var time: Time? = null
        var type: String? = null

        // Bit 0 stands for identity: it starts set, meaning "use the default", and is cleared once
        // identity is read.
        var constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identity = nullableStringAdapter.fromJson(reader)

                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }
                1 -> {
                    event = stringAdapter.fromJson(reader)

                    // event, id, time and type may be left out, but an explicit JSON null for any
                    // of them throws.
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)

                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)

                    // signature may be null, so this flag is what tells an explicit null apart
                    // from a missing key.
                    signatureSet = true
                }
                4 -> {
                    time = timeAdapter.fromJson(reader)

                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)

                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        val identifyInstance: Identify
        // For {"identity":"a"} the mask is 0xfffffffe and the plain constructor runs. For {} the
        // mask stays -1, and the defaults constructor fills in identity.
        if (constructorMask == 0xfffffffe.toInt()) {
            identifyInstance = Identify(identity)
        } else {
            // Some properties were absent, so their defaults come from the synthetic constructor
            @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
            val localConstructor: Constructor<Identify> = constructorRef ?:
                    Identify::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
            // The final null fills the marker parameter that the defaults constructor requires.
            identifyInstance = localConstructor.newInstance(identity, constructorMask, null)
        }
        // Fields that were absent keep whatever value the constructed object already had.
        // signature alone can be overwritten with null.
        identifyInstance.event = event ?: identifyInstance.event
        identifyInstance.id = id ?: identifyInstance.id
        identifyInstance.signature = if (signatureSet) signature else identifyInstance.signature
        identifyInstance.time = time ?: identifyInstance.time
        identifyInstance.type = type ?: identifyInstance.type
        return identifyInstance
    }

    override fun toJson(writer: JsonWriter, value: Identify?) {
        if (value == null) {
            // A null value is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value.identity)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Identify").append(')')
    }
}
