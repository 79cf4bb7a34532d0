/*
 * Looks the ConnectivityManager up again on every call, so each check sees the network that is
 * active at that moment.
 */
package ir.norvizo.data.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the device's active network from the ConnectivityManager. */
class ConnectivityImpl(private val context: Context) : Connectivity {
    private val manager get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = manager.activeNetworkInfo?.isConnected == true

    override fun hasNetworkAccess(): Boolean {
        // With no active network, or no capabilities for it, this falls back to isConnected(),
        // which is false when there is no network info.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return isConnected()
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
