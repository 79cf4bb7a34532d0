package ir.dorravo

/**
 * Hands the current user id of [userIdProvider] to [listener].
 */
internal class NotifyUserIdListener(
    private val listener: UserIdListener,
    private val userIdProvider: UserIdProvider,
) : () -> Unit {
    override fun invoke() {
        listener.onUserIdReceived(userIdProvider.userId)
    }
}
