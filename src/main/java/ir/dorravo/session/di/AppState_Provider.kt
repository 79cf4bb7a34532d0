package ir.dorravo.session.di

import ir.dorravo.lifecycle.AppState
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [AppState] of the session module, made on first use.
 */
internal object AppState_Provider : Provider<AppState> {
    private val instance by lazy { AppState() }

    override fun get(): AppState = instance
}
