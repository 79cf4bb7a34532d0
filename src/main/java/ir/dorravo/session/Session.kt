package ir.dorravo.session

import ir.dorravo.utils.common.rx.Relay

internal class Session(
    private val sessionProvider: SessionProvider,
    private val sessionIdProvider: SessionIdProvider,
) {

    /**
     * True while no session number above zero has been recorded yet
     */
    fun isFirstSession(): Boolean = sessionIdProvider.getSessionNumber() <= 0

    /**
     * Triggered when Session Is Started
     */
    fun onSessionStarted(): Relay<SessionStart> = sessionProvider.onSessionStarted

    /**
     * Triggered when Session Is Stopped
     */
    fun onSessionStopped(): Relay<SessionStop> = sessionProvider.onSessionStopped

    /**
     * Registers a session-id listener and reports the current session-id right away unless it is still pending.
     */
    fun setSessionIdListener(listener: SessionIdListener) {
        // The listener is added before the pending check, so it is registered even when nothing is
        // reported now.
        sessionIdProvider.sessionIdListeners.add(listener)
        if (!sessionIdProvider.sessionIdPending) {
            // A listener added after the id is known still gets the current id once, right away.
            listener.onSessionIdChanged(sessionIdProvider.sessionId)
        }
    }

    /**
     * Registers a session-number listener and reports the current session-number right away unless it is still pending.
     */
    fun setSessionNumberListener(listener: SessionNumberListener) {
        sessionIdProvider.sessionNumberListeners.add(listener)
        // This checks the session-id pending flag, not a separate one for the number.
        if (!sessionIdProvider.sessionIdPending) {
            listener.onSessionNumberChanged(sessionIdProvider.getSessionNumber())
        }
    }

}
