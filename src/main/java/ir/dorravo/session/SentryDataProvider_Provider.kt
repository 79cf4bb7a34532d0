package ir.dorravo.session

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [SentryDataProvider] of the session module, made on first use.
 */
internal object SentryDataProvider_Provider : Provider<SentryDataProvider> {
    private val instance by lazy { SentryDataProvider(SessionIdProvider_Provider.get()) }

    override fun get(): SentryDataProvider = instance
}
