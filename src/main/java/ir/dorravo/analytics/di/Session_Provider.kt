/*
 * Forwards to the session module's own provider, so analytics and session share whatever Session
 * that provider returns.
 */
package ir.dorravo.analytics.di

import ir.dorravo.session.Session
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the session module's [Session].
 */
internal object Session_Provider : Provider<Session> {
    override fun get(): Session = ir.dorravo.session.Session_Provider.get()
}
