package ir.dorravo.internal

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [EngineRegistry] of the core component, made on first use.
 */
internal object EngineRegistry_Provider : Provider<EngineRegistry> {
    private val instance by lazy {
        EngineRegistry()
    }

    override fun get(): EngineRegistry = instance
}
