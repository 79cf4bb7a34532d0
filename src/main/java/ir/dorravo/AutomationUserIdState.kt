package ir.dorravo

/**
 * Outcome of capturing the automation user id: none was given, or one was.
 */
enum class AutomationUserIdState {
    EMPTY,
    VALUED
}
