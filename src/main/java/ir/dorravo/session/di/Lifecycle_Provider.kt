package ir.dorravo.session.di

import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [Lifecycle] of the session module, made on first use.
 */
internal object Lifecycle_Provider : Provider<Lifecycle> {
    private val instance by lazy { Lifecycle(AppState_Provider.get(), SessionProvider_Provider.get()) }

    override fun get(): Lifecycle = instance
}
