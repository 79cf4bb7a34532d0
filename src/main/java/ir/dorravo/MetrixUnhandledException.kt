package ir.dorravo

/**
 * Wraps an exception that escaped a task of one of the SDK's executors.
 */
class MetrixUnhandledException(cause: Throwable) : Exception(cause)
