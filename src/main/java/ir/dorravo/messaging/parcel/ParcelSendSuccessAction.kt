/*
 * Handles a success response with no content: marks the parcel's messages sent through the poster,
 * then reports success.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.internal.task.TaskResult

internal class ParcelSendSuccessAction(
    private val poster: ParcelPoster,
    private val parcel: StampedParcel,
    private val result: TaskResult,
) : () -> Unit {
    override fun invoke() {
        poster.onParcelSent(parcel.messages)
        result.success()
    }
}
