package ir.dorravo.analytics.messaging

import ir.dorravo.analytics.dispatch.AnalyticsEventSender
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [AnalyticsEventSender], made on first use over the core's courier and config.
 */
internal object MessageSender_Provider : Provider<AnalyticsEventSender> {
    private val instance by lazy {
        val core = CoreComponentHolder.coreComponent
        AnalyticsEventSender(core.messageCourier(), core.metrixConfig())
    }

    override fun get(): AnalyticsEventSender = instance
}
