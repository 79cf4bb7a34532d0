package ir.dorravo

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [Authentication] of the core component, made on first use.
 */
internal object Authentication_Provider : Provider<Authentication> {
    private val instance by lazy {
        Authentication()
    }

    override fun get(): Authentication = instance
}
