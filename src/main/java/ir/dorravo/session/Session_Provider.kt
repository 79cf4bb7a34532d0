package ir.dorravo.session

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [Session] of the session module, made on first use.
 */
internal object Session_Provider : Provider<Session> {
    private val instance by lazy { Session(SessionProvider_Provider.get(), SessionIdProvider_Provider.get()) }

    override fun get(): Session = instance
}
