package ir.dorravo

/**
 * Told the user id once it has been captured.
 */
fun interface UserIdListener {
    fun onUserIdReceived(userId: String)
}
