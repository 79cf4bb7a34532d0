/*
 * Turns revenue and custom-event calls into queued messages. Each method first asks AnalyticsGate
 * whether analytics is enabled for the held config, then logs its inputs through Mlog, then hands
 * a Revenue or Action message to the courier at WHENEVER priority. When the gate says no, nothing
 * is logged and nothing is queued. No state is kept between calls; the courier and config are only
 * read.
 */
package ir.dorravo.analytics.dispatch

import ir.dorravo.analytics.AnalyticsGate
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Revenue
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AnalyticsEventSender(
    private val messageCourier: MessageCourier,
    private val metrixConfig: MetrixConfig,
) {

    fun trackRevenue(
        slug: String? = null,
        customName: String? = null,
        revenue: Double,
        currency: RevenueCurrency,
    ) {
        if (AnalyticsGate.isEnabled(metrixConfig)) {
            Mlog.info.message("New revenue received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", customName)
                .withData("Revenue", revenue)
                .logCatData()
                .log()
            // The currency goes into the message even though the log entry above leaves it out.
            messageCourier.newMessage(Revenue(slug, customName, revenue, currency), SendPriority.WHENEVER)
        }
    }

    fun trackCustomEvent(
        slug: String? = null,
        customName: String? = null,
        attributes: Map<String, Any>? = null,
    ) {
        if (AnalyticsGate.isEnabled(metrixConfig)) {
            Mlog.info.message("New custom event received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", customName)
                .withData("Attributes", attributes)
                .logCatData()
                .log()
            // A null attributes map becomes an empty map, so the Action message always gets a
            // non-null map.
            messageCourier.newMessage(Action(slug, customName, attributes ?: emptyMap()), SendPriority.WHENEVER)
        }
    }
}
