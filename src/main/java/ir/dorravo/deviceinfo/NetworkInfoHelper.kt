/*
 * Reads the active network's capabilities and sorts the network into Wi-Fi, cellular or unknown.
 * For Wi-Fi it adds the BSSID. For cellular it adds the operator codes, the data network type, its
 * generation and the GSM cell, each only when the needed permission is granted. A
 * SecurityException anywhere in the capability lookup yields Unknown.
 */
package ir.dorravo.deviceinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation

/**
 * Tells the kind of the active network. Details that need a permission the app lacks are null.
 */
internal class NetworkInfoHelper(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType = try {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager or no active network gives null capabilities, which leads
        // to Unknown.
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        when {
            capabilities == null -> NetworkType.Unknown
            // Wi-Fi is checked first, so a network reporting both transports counts as Wi-Fi.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WifiNetwork(readBssid())
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> readCellular()
            else -> NetworkType.Unknown
        }
    } catch (e: SecurityException) {
        NetworkType.Unknown
    }

    /**
     * The BSSID needs fine location; without that permission the Wi-Fi result carries null.
     */
    @Suppress("DEPRECATION")
    private fun readBssid(): String? =
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION))
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo?.bssid
        else null

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun readCellular(): NetworkType.CellularNetwork {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // networkOperator is the MCC followed by the MNC; a missing TelephonyManager gives an
        // empty string here, so both codes become null.
        val operator = telephony?.networkOperator.orEmpty()
        val dataType = if (granted(Manifest.permission.READ_PHONE_STATE)) telephony?.dataNetworkType else null
        val cell = if (granted(Manifest.permission.ACCESS_FINE_LOCATION))
            // runCatching absorbs a failing read, and a location that is not GSM casts to null, so
            // in both cases the cell fields stay null.
            runCatching { telephony?.cellLocation as? GsmCellLocation }.getOrNull() else null
        // For example, operator 43211 gives mcc 432 and mnc 11, while an operator of exactly three
        // digits gives that mcc with a null mnc.
        return NetworkType.CellularNetwork(
            networkType = dataType?.toString(),
            networkGeneration = dataType?.let { generationOf(it) },
            mnc = operator.takeIf { it.length > 3 }?.substring(3),
            mcc = operator.takeIf { it.length >= 3 }?.substring(0, 3),
            gsmCid = cell?.cid,
            gsmLac = cell?.lac,
        )
    }

    /**
     * Any type not listed maps to 3G, and NETWORK_TYPE_UNKNOWN maps to the string unknown rather
     * than null.
     */
    private fun generationOf(type: Int): String = when (type) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
        TelephonyManager.NETWORK_TYPE_NR -> "5G"
        TelephonyManager.NETWORK_TYPE_UNKNOWN -> "unknown"
        else -> "3G"
    }

    private fun granted(permission: String) =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
