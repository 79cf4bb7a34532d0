/*
 * Builds the one-time "connection" stamp from the network type that the core component's
 * network-info helper returns. The connection type is always recorded. A cellular network adds
 * operator and cell details, and Wi-Fi adds the router BSSID. Any other subtype leaves only the
 * type.
 */
package ir.dorravo.registry.stamp

import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.deviceinfo.NetworkType.CellularNetwork
import ir.dorravo.deviceinfo.NetworkType.WifiNetwork

internal object ConnectionStamp : MapStamp.OneTime() {
    const val NAME = "connection"
    override val name: String
        get() = NAME

    override fun collectStampData(): Map<String, Any?> {
        // Throws MetrixException if the core component is missing, so no partial connection data
        // is returned.
        val coreComponent = MetrixInternals.getComponent(
            CoreComponent::class.java
        ) ?: throw MetrixException(
            "Error trying to retrieve core component in stamp data provider"
        )
        val networkInfoHelper = coreComponent.networkInfoHelper()
        val networkType=networkInfoHelper.getNetworkType()
        // The map is mutable so that the branch below can add keys for each subtype.
        val connectionMap = mutableMapOf<String, Any?>(
            "connectionType" to networkType.getType()
        )
        when (networkType) {
            is CellularNetwork -> {
                connectionMap["networkType"] = networkType.getNetworkType()
                // Whenever the network is cellular, dataAvailability is set to true without being
                // checked.
                connectionMap["dataAvailability"] = true
                connectionMap["networkGeneration"] = networkType.getNetworkGeneration()
                connectionMap["mnc"] = networkType.getMnc()
                connectionMap["mcc"] = networkType.getMcc()
                connectionMap["gsmCid"] = networkType.getGsmCid()
                connectionMap["gsmLac"] = networkType.getGsmLac()
            }
            is WifiNetwork -> {
                connectionMap["wifiRouterBSSId"] = networkType.getBssid()
            }
            else -> {}
        }
        return connectionMap
    }
}
