package ir.dorravo.analytics

import ir.dorravo.session.SentryDataProvider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the session module's crash report data.
 */
internal object SentryDataProvider_Provider : Provider<SentryDataProvider> {
    override fun get(): SentryDataProvider = ir.dorravo.session.SentryDataProvider_Provider.get()
}
