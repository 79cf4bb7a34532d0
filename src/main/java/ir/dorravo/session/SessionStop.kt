/*
 * Immutable record of a stopped session: id, number, activity flow strings and duration.
 */
package ir.dorravo.session

internal data class SessionStop(
    val sessionId: String,
    val sessionNum: Int,
    val activityFlow: List<String>,
    val duration: Long,
)
