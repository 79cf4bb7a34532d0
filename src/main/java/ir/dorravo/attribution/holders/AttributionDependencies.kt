/*
 * Groups three dependencies into one object with read-only references, so they travel as a single
 * value.
 */
package ir.dorravo.attribution.holders

import ir.dorravo.attribution.LastInteractionHolder
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AttributionDependencies(
    val lastInteractionHolder: LastInteractionHolder,
    val messageCourier: MessageCourier,
    val metrixConfig: MetrixConfig
)
