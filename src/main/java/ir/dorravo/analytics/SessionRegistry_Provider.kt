package ir.dorravo.analytics

import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the session module's registry of session ids.
 */
internal object SessionRegistry_Provider : Provider<SessionIdProvider> {
    override fun get(): SessionIdProvider = ir.dorravo.session.SessionIdProvider_Provider.get()
}
