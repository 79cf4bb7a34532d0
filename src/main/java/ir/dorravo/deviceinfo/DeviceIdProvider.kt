/*
 * Reads the IMEI or legacy device ID and the wlan0 MAC address, and returns null when the
 * permission is missing or the lookup throws. System services are fetched lazily from the
 * application context with a safe cast, so an unavailable service also yields null.
 */
package ir.dorravo.deviceinfo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import java.net.NetworkInterface

internal class DeviceIdProvider(
    val context: Context,
    val deviceInfoHelper: CommonDeviceInfoHelper,
) {
    private val telephonyManagerLazy = lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
    private val wifiManagerLazy = lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    fun getImei(): String? =
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            /**
             * Exceptions from the telephony call become null.
             */
            runCatching {
                // API 26 and later use the imei property; older versions fall back to deviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    telephonyManagerLazy.value?.imei
                else
                    @Suppress("DEPRECATION")
                    telephonyManagerLazy.value?.deviceId
            }.getOrNull()
        else
            null

    @Suppress("DEPRECATION")
    fun getMacAddress(): String? {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED)
            return runCatching {
                // Each byte is formatted with a trailing colon, so the last one is dropped.
                NetworkInterface.getNetworkInterfaces().asSequence()
                    .find { it.name.equals("wlan0", true) }?.hardwareAddress
                    ?.joinToString(separator = "", transform = MacByteFormatter)?.takeUnless { it.isEmpty() }?.dropLast(1)
            }.getOrNull()
        // Without the Wi-Fi state permission, no interface is read.
        return null
    }

    private object MacByteFormatter : (Byte) -> String {
        /**
         * Formats a byte as two uppercase hex digits and a colon: bytes 0x0A and 0xFF join to
         * 0A:FF:, which is then trimmed to 0A:FF.
         */
        override fun invoke(byte: Byte): String = String.format("%02X:", byte)
    }
}
