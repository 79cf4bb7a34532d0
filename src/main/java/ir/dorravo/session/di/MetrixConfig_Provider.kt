package ir.dorravo.session.di

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the core's [MetrixConfig] to the session module.
 */
internal object MetrixConfig_Provider : Provider<MetrixConfig> {
    override fun get(): MetrixConfig = CoreComponentHolder.coreComponent.metrixConfig()
}
