package ir.dorravo

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [UserConfiguration] of the core component, made on first use.
 */
internal object UserConfiguration_Provider : Provider<UserConfiguration> {
    private val instance by lazy {
        UserConfiguration()
    }

    override fun get(): UserConfiguration = instance
}
