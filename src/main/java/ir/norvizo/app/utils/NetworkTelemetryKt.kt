/*
 * Turns the device's current connection into a NetworkTelemetry record: getNetworkTelemetry reads
 * the active network's capabilities from ConnectivityManager and picks a transport label. Only for
 * cellular links does it ask getNetworkGeneration to bucket the telephony data type. Both
 * functions wrap their whole body in runCatching, so any exception from the system services yields
 * "unknown" or a default-constructed record instead of propagating. Services are looked up through
 * the application context, so any Context may be passed.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * Maps Android telephony network types to coarse 2G/3G/4G/5G buckets.
 */
fun getNetworkGeneration(context: Context): String =
        runCatching {
                    // Any exception here, such as a refused permission check on dataNetworkType,
                    // is caught by runCatching and becomes "unknown".
                    val telephonyManager =
                            context.applicationContext
                                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    when (telephonyManager.dataNetworkType) {
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_IDEN,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_GSM -> "2g"

                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"

                        // IWLAN, cellular data carried over Wi-Fi, is put in the same 4g bucket as
                        // LTE.
                        TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"

                        TelephonyManager.NETWORK_TYPE_NR -> "5g"
                        else -> "unknown"
                    }
                }
                .getOrDefault("unknown")

/**
 * Builds [NetworkTelemetry] from the active network and telephony capabilities.
 */
fun getNetworkTelemetry(context: Context): NetworkTelemetry =
        runCatching {
                    val cm =
                            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                                    as ConnectivityManager
                    // No active network and no capabilities for it both give the same offline
                    // record with quality "poor"; fields not named keep the record's defaults.
                    val network =
                            cm.activeNetwork
                                    ?: return@runCatching NetworkTelemetry(
                                            networkType = "offline",
                                            effectiveConnectionType = "offline",
                                            networkQuality = "poor",
                                    )
                    val caps =
                            cm.getNetworkCapabilities(network)
                                    ?: return@runCatching NetworkTelemetry(
                                            networkType = "offline",
                                            effectiveConnectionType = "offline",
                                            networkQuality = "poor",
                                    )
                    // Transports are checked in order and the first match wins, so a network
                    // reporting both Wi-Fi and VPN is labelled "wifi"; "vpn" appears only when
                    // none of the other three is present.
                    val networkType =
                            when {
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                                        "cellular"
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                                        "ethernet"
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
                                else -> "unknown"
                            }
                    // The telephony lookup runs only for cellular links; every other transport
                    // records "not_cellular".
                    val generation =
                            if (networkType == "cellular") getNetworkGeneration(context)
                            else "not_cellular"
                    val kbps = caps.linkDownstreamBandwidthKbps
                    // A negative bandwidth reading is clamped to 0, which later maps to quality
                    // "unknown" and 0.0 Mbps.
                    val safeKbps = if (kbps < 0) 0 else kbps
                    val dataSaver =
                            cm.restrictBackgroundStatus ==
                                    ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
                    // For cellular the effective type is the generation bucket, e.g. "4g";
                    // otherwise it repeats the transport, e.g. "wifi".
                    val effective =
                            if (networkType == "cellular") generation
                            else networkType
                    // Thresholds on downstream kbps: 25 000 gives excellent, 12 000 gives good, 3
                    // 000 gives medium, 500 gives poor and 0 gives unknown; 12 000 kbps is also
                    // reported as downlinkMbps 12.0.
                    val quality =
                            when {
                                safeKbps >= 20_000 -> "excellent"
                                safeKbps >= 5_000 -> "good"
                                safeKbps >= 1_000 -> "medium"
                                safeKbps > 0 -> "poor"
                                else -> "unknown"
                            }
                    NetworkTelemetry(
                            networkType = networkType,
                            cellularGeneration = generation,
                            effectiveConnectionType = effective,
                            // Downstream bandwidth reported in Mbps
                            downlinkMbps = safeKbps / 1000.0,
                            saveDataEnabled = dataSaver,
                            networkQuality = quality,
                    )
                }
                .getOrDefault(NetworkTelemetry())
