/*
 * Handles a failed parcel send by logging the message count and cause, then reporting retry so the
 * messages stay pending.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult

internal class ParcelSendFailureHandler(
    private val poster: ParcelPoster,
    private val parcel: StampedParcel,
    private val result: TaskResult,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val messages = parcel.messages
        Mlog.warn(
            tag = "Messaging",
            msg = "Parcel sending failed, scheduling a retry",
            throwable = it,
            "Event Count" to messages.size,
            "Cause" to it.localizedMessage,
        )
        result.retry()
    }
}
