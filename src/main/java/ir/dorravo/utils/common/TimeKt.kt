/*
 * Supplies top-level builders for Time in each unit, the current wall-clock time, an exponential
 * backoff and a coarse human-readable age string.
 */
@file:JvmName("TimeKt")

package ir.dorravo.utils.common

import java.util.concurrent.TimeUnit
import kotlin.math.pow

fun days(amount: Long): Time = Time(amount, TimeUnit.DAYS)
fun hours(amount: Long): Time = Time(amount, TimeUnit.HOURS)
fun minutes(amount: Long): Time = Time(amount, TimeUnit.MINUTES)
fun millis(amount: Long): Time = Time(amount, TimeUnit.MILLISECONDS)
fun seconds(amount: Long): Time = Time(amount, TimeUnit.SECONDS)
fun now(): Time = Time(nowMillis(), TimeUnit.MILLISECONDS)
fun nowMillis(): Long = System.currentTimeMillis()

// Exponential backoff in seconds: waits on base ^ exponent
fun Int.secondsExponentialBackoff(exponent: Int): Time =
    Time(this.toDouble().pow(exponent).toLong(), TimeUnit.SECONDS)

/**
 * Picks the largest unit the duration reaches and truncates to it, so 90 seconds gives "1
 * minutes". Anything under a second prints the raw milliseconds.
 */
fun timeAgo(timeAgo: Time): String {
    if (timeAgo < seconds(1L)) return "$timeAgo millis"
    if (timeAgo < minutes(1L)) return "${timeAgo.toSeconds()} seconds"
    if (timeAgo < hours(1L)) return "${timeAgo.toMinutes()} minutes"
    if (timeAgo < days(1L)) return "${timeAgo.toHours()} hours"
    return "${timeAgo.toDays()} days"
}
