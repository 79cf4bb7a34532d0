package ir.dorravo.analytics.messaging

/**
 * Channels the user can be reached on.
 */
enum class MessageChannel {
    SMS,
    EMAIL,
    PUSH
}
