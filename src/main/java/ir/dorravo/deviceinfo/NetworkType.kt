/*
 * The sealed set of network kinds the helper returns: cellular with operator and cell details,
 * Wi-Fi with a BSSID, or the single Unknown object, each tagged by a type string.
 */
package ir.dorravo.deviceinfo

/**
 * The kind of the active network, with the details each kind can tell.
 */
internal sealed class NetworkType(private val type: String) {
    /**
     * Returns cellular, wifi or unknown, as fixed by the subclass.
     */
    fun getType(): String = type

    class CellularNetwork(
        private val networkType: String?,
        private val networkGeneration: String?,
        private val mnc: String?,
        private val mcc: String?,
        private val gsmCid: Int?,
        private val gsmLac: Int?,
    ) : NetworkType("cellular") {
        fun getNetworkType() = networkType
        fun getNetworkGeneration() = networkGeneration
        fun getMnc() = mnc
        fun getMcc() = mcc
        fun getGsmCid() = gsmCid
        fun getGsmLac() = gsmLac
    }

    class WifiNetwork(private val bssid: String?) : NetworkType("wifi") {
        fun getBssid() = bssid
    }

    object Unknown : NetworkType("unknown")
}
