/*
 * Wraps one stamp registry in a single read-only property.
 */
package ir.dorravo.attribution.holders

import ir.dorravo.internal.messaging.stamp.StampRegistry

internal class StampRegistryHolder(
    val stampRegistry: StampRegistry
)
