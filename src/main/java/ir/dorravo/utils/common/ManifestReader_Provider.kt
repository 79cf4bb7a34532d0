package ir.dorravo.utils.common

import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [ManifestReader] of the core component, made on first use.
 */
internal object ManifestReader_Provider : Provider<ManifestReader> {
    private val instance by lazy {
        ManifestReader(Context_Provider.get())
    }

    override fun get(): ManifestReader = instance
}
