package ir.dorravo.analytics

import ir.dorravo.UserIdProvider

/**
 * The user's attributes. Each is merged into the user's persisted custom attributes, which are
 * sent with the next user id capture.
 */
internal class UserAttributes(private val userIdProvider: UserIdProvider) {
    fun setAttribute(key: String, value: Any) {
        userIdProvider.registerUserAttributes(mapOf(key to value))
    }
}
