package ir.dorravo.attribution.component

import ir.dorravo.attribution.AttributionStore

/**
 * The attribution module, as found through [ir.dorravo.internal.MetrixInternals].
 */
interface AttributionComponent {
    fun attributionStore(): AttributionStore
}
