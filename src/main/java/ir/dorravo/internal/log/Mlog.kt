package ir.dorravo.internal.log

/**
 * The SDK's logger.
 */
object Mlog : MetrixLogger()
