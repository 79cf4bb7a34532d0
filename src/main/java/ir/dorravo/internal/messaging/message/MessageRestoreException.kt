package ir.dorravo.internal.messaging.message

/**
 * Restoring the persisted pending messages failed.
 */
class MessageRestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
