/*
 * Immutable value pairing a session's id string with its session number.
 */
package ir.dorravo.session

internal data class SessionStart(
    val sessionId: String,
    val sessionNum: Int,
)
