package ir.dorravo.session

import ir.dorravo.session.di.MetrixConfig_Provider
import ir.dorravo.session.di.TaskScheduler_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [SessionProvider] of the session module, made on first use.
 */
internal object SessionProvider_Provider : Provider<SessionProvider> {
    private val instance by lazy { SessionProvider(SessionIdProvider_Provider.get(), MetrixConfig_Provider.get(), TaskScheduler_Provider.get()) }

    override fun get(): SessionProvider = instance
}
