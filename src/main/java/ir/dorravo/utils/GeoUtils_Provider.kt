package ir.dorravo.utils

import ir.dorravo.deviceinfo.GeoUtils
import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [GeoUtils] of the core component, made on first use.
 */
internal object GeoUtils_Provider : Provider<GeoUtils> {
    private val instance by lazy {
        GeoUtils(Context_Provider.get())
    }

    override fun get(): GeoUtils = instance
}
