package ir.dorravo.attribution

/**
 * The attribution module's user id listener is the core's.
 */
typealias UserIdListener = ir.dorravo.UserIdListener
