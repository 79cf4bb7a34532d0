package ir.dorravo.session

/**
 * Told the id of each new session.
 */
fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}
