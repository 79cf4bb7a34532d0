package ir.dorravo.internal

import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MetrixMoshi] of the core component, made on first use.
 */
internal object MetrixMoshi_Provider : Provider<MetrixMoshi> {
    private val instance by lazy {
        MetrixMoshi()
    }

    override fun get(): MetrixMoshi = instance
}
