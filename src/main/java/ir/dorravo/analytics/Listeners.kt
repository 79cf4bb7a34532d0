package ir.dorravo.analytics

/**
 * The public listener types are the ones of the modules that call them.
 */
typealias UserIdListener = ir.dorravo.UserIdListener
typealias SessionIdListener = ir.dorravo.session.SessionIdListener
typealias SessionNumberListener = ir.dorravo.session.SessionNumberListener

