/*
 * Supplies the core component's lifecycle through the shared Provider interface.
 */
package ir.dorravo.attribution.di

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the [CoreLifecycle] of the core component.
 */
internal object CoreLifecycle_Provider : Provider<CoreLifecycle> {
    override fun get(): CoreLifecycle {
        // Looks up through the holder on every call, so nothing is cached here.
        return CoreComponentHolder.coreComponent.coreLifecycle()
    }
}
