/*
 * Represents a duration or timestamp as a value plus a TimeUnit. Equality, ordering and hashing
 * all use the converted millisecond count, so seconds(60) equals minutes(1). Arithmetic returns
 * millisecond-based results, and toString prints the raw millisecond count.
 */
package ir.dorravo.utils.common

import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * An abstraction over time.
 */
open class Time(val time: Long, val timeUnit: TimeUnit) {

    constructor(time: Int, timeUnit: TimeUnit) : this(time.toLong(), timeUnit)

    fun abs(): Time = Time(abs(time), timeUnit)

    /**
     * Splits the millisecond count into days, hours, minutes, seconds and leftover milliseconds,
     * skipping parts that are zero. For 90061001 ms it gives "1 days 1 hours 1 minutes 1 seconds 1
     * milliseconds". Negative values yield an empty string, since no part is positive.
     */
    fun bestRepresentation(): String {
        val MILLISECONDS_IN_DAY = 86400000L
        val MILLISECONDS_IN_HOUR = 3600000L
        val MILLISECONDS_IN_MINUTE = 60000L
        val MILLISECONDS_IN_SECOND = 1000L
        var rep = ""
        val milliseconds = toMillis()
        if (milliseconds == 0L)
            return "0"
        val days = milliseconds / MILLISECONDS_IN_DAY
        if (days > 0)
            rep += "$days days"
        val hours = (milliseconds % MILLISECONDS_IN_DAY) / MILLISECONDS_IN_HOUR
        if (hours > 0)
            rep += " $hours hours"
        val minutes = ((milliseconds % MILLISECONDS_IN_DAY) % MILLISECONDS_IN_HOUR) / MILLISECONDS_IN_MINUTE
        if (minutes > 0)
            rep += " $minutes minutes"
        val seconds = (((milliseconds % MILLISECONDS_IN_DAY) % MILLISECONDS_IN_HOUR) % MILLISECONDS_IN_MINUTE) / MILLISECONDS_IN_SECOND
        if (seconds > 0)
            rep += " $seconds seconds"
        val remainingMillis = (((milliseconds % MILLISECONDS_IN_DAY) % MILLISECONDS_IN_HOUR) % MILLISECONDS_IN_MINUTE) % MILLISECONDS_IN_SECOND
        if (remainingMillis > 0)
            rep += " $remainingMillis milliseconds"

        return rep
    }

    operator fun compareTo(other: Time): Int {
        return this.toMillis().compareTo(other.toMillis())
    }

    override fun equals(other: Any?): Boolean {
        return other is Time && this.toMillis() == other.toMillis()
    }

    override fun hashCode(): Int {
        return toMillis().hashCode()
    }

    /**
     * Results are in milliseconds whatever the operand units, so minutes(1) - seconds(30) gives
     * 30000 ms.
     */
    operator fun minus(other: Time): Time {
        return Time(this.toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)
    }

    operator fun plus(other: Time): Time = Time(this.toMillis() + other.toMillis(), TimeUnit.MILLISECONDS)
    fun toDays(): Long = timeUnit.toDays(time)
    fun toHours(): Long = timeUnit.toHours(time)
    /**
     * TimeUnit conversions truncate toward zero and saturate at the Long limits instead of
     * overflowing, so 1500 ms gives 1 from toSeconds.
     */
    fun toMillis(): Long = timeUnit.toMillis(time)
    fun toMinutes(): Long = timeUnit.toMinutes(time)
    fun toSeconds(): Long = timeUnit.toSeconds(time)

    override fun toString(): String {
        return toMillis().toString()
    }
}
