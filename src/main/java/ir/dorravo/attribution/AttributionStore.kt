package ir.dorravo.attribution

/**
 * The attribution of this install, as last received; empty until the server has told it.
 */
class AttributionStore {
    @Volatile
    var attributionData: AttributionData = AttributionData()
}
