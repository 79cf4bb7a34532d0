package ir.dorravo

import ir.dorravo.utils.common.ManifestReader_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [AppManifest] of the core component, made on first use.
 */
internal object AppManifest_Provider : Provider<AppManifest> {
    private val instance by lazy {
        AppManifest(ManifestReader_Provider.get())
    }

    override fun get(): AppManifest = instance
}
