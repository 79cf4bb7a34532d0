package ir.dorravo.internal.messaging

/**
 * How soon a message should be sent. Declared from lowest to highest, so they compare that way.
 */
enum class SendPriority {
    /** Sent with the next batch. */
    WHENEVER,

    /** Sent right away. */
    IMMEDIATE
}
