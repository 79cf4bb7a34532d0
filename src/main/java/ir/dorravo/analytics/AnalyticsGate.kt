package ir.dorravo.analytics

import ir.dorravo.internal.MetrixConfig

/**
 * Whether analytics events may be recorded: on unless the server's config turns it off.
 */
internal object AnalyticsGate {
    fun isEnabled(metrixConfig: MetrixConfig): Boolean =
        metrixConfig.getBoolean("sdkEnabled", true) && metrixConfig.getBoolean("analyticsEnabled", true)
}
