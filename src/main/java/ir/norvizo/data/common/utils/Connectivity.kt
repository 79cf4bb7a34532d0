/*
 * Two checks of the device's current network state, implemented by ConnectivityImpl.
 */
package ir.norvizo.data.common.utils

interface Connectivity {
    fun isConnected(): Boolean
    fun hasNetworkAccess(): Boolean
}
