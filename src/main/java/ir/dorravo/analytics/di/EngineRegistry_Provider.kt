/*
 * Hands analytics the core component's engine registry, looked up again on every get, so it throws
 * while no core component is registered.
 */
package ir.dorravo.analytics.di

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the core's [EngineRegistry].
 */
internal object EngineRegistry_Provider : Provider<EngineRegistry> {
    override fun get(): EngineRegistry = CoreComponentHolder.coreComponent.engineRegistry()
}
