/*
 * Lets Moshi read and write Time as a bare JSON number whose unit is set by an annotation on the
 * field. The factory picks the first annotation among Millis, Seconds, Minutes, Hours or Days and
 * hands its class to TimeAdapter. TimeAdapter maps that class to a TimeUnit when reading and to
 * the matching conversion when writing.
 */
package ir.dorravo.utils.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object TimeAdapterFactory : JsonAdapter.Factory {
    //List of all the annotations used for Time objects
    private val allTimeUnits = setOf(
        Millis::class.java,
        Seconds::class.java,
        Minutes::class.java,
        Hours::class.java,
        Days::class.java
    )

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try other factories for non-Time types.
        if (type != Time::class.java) return null
        for (annot in annotations) {
            for (timeAnnotation in allTimeUnits) {
                if (annot.annotationClass.java == timeAnnotation) {
                    return TimeAdapter(timeAnnotation)
                }
            }
        }

        // Without any unit annotation, the number is treated as milliseconds.
        return TimeAdapter(Millis::class.java)
    }

    class TimeAdapter(private val timeUnit: Any) : JsonAdapter<Time>() {
        override fun fromJson(reader: JsonReader): Time {
            val value: Long = reader.nextLong()
            val unit = when (timeUnit) {
                Millis::class.java -> TimeUnit.MILLISECONDS
                Seconds::class.java -> TimeUnit.SECONDS
                Minutes::class.java -> TimeUnit.MINUTES
                Hours::class.java -> TimeUnit.HOURS
                Days::class.java -> TimeUnit.DAYS
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }
            return Time(value, unit)
        }

        override fun toJson(writer: JsonWriter, time: Time?) {
            // Writing converts with truncation, so a Time of 90 seconds under Minutes is written
            // as 1 and read back as 1 minute.
            val value = when (timeUnit) {
                Millis::class.java -> time?.toMillis()
                Seconds::class.java -> time?.toSeconds()
                Minutes::class.java -> time?.toMinutes()
                Hours::class.java -> time?.toHours()
                Days::class.java -> time?.toDays()
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }

            writer.value(value)
        }
    }
}
