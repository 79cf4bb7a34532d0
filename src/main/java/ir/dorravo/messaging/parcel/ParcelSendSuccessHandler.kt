/*
 * Handles a success response with a body, which is ignored: marks the parcel's messages sent, then
 * reports success.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.internal.task.TaskResult

internal class ParcelSendSuccessHandler(
    private val poster: ParcelPoster,
    private val parcel: StampedParcel,
    private val result: TaskResult,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        poster.onParcelSent(parcel.messages)
        result.success()
    }
}
