package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import java.util.UUID

/**
 * The id and number of the current session. Sessions are numbered from 0; the count of ended
 * sessions is persisted, so numbers go on across app runs.
 */
internal class SessionIdProvider(metrixStorage: MetrixStorage) {
    private var endedSessions by metrixStorage.storedInt("metrix_session_count", 0)
    private var sessionNumber = endedSessions

    var sessionId: String = ""
        private set

    /** True until the first session of this run has started. */
    var sessionIdPending = true
        private set

    val sessionIdListeners = mutableListOf<SessionIdListener>()
    val sessionNumberListeners = mutableListOf<SessionNumberListener>()

    fun getSessionNumber(): Int = sessionNumber

    /** Starts a new session id and number, and tells the listeners. */
    fun generateNewSessionId() {
        sessionId = UUID.randomUUID().toString()
        sessionNumber = endedSessions
        sessionIdPending = false
        sessionIdListeners.forEach { it.onSessionIdChanged(sessionId) }
        sessionNumberListeners.forEach { it.onSessionNumberChanged(sessionNumber) }
    }

    /** Counts the current session as ended, so the next one gets the following number. */
    fun sessionEnded() {
        endedSessions = sessionNumber + 1
    }
}
