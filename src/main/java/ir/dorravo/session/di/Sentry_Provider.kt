package ir.dorravo.session.di

import ir.dorravo.sentry.ReportDataProvider
import ir.dorravo.sentry.Sentry
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [Sentry] of the session module, made on first use.
 */
internal object Sentry_Provider : Provider<Sentry> {
    private val instance by lazy { Sentry(ReportDataProvider()) }

    override fun get(): Sentry = instance
}
