package ir.dorravo.session

import ir.dorravo.session.di.MetrixStorage_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [SessionIdProvider] of the session module, made on first use.
 */
internal object SessionIdProvider_Provider : Provider<SessionIdProvider> {
    private val instance by lazy { SessionIdProvider(MetrixStorage_Provider.get()) }

    override fun get(): SessionIdProvider = instance
}
