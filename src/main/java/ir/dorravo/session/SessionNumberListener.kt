package ir.dorravo.session

/**
 * Told the number of each new session; the first session is number 0.
 */
fun interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
