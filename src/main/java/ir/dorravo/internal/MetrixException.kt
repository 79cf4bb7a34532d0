package ir.dorravo.internal

/**
 * An error raised by the SDK itself.
 */
class MetrixException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
