package ir.dorravo.referrer.internal

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [ReferrerLifecycle], made on first use over the core's lifecycle.
 */
internal object ReferrerLifecycle_Provider : Provider<ReferrerLifecycle> {
    private val instance by lazy { ReferrerLifecycle(CoreComponentHolder.coreComponent.coreLifecycle()) }

    override fun get(): ReferrerLifecycle = instance
}
