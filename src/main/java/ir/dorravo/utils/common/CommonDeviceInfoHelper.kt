package ir.dorravo.utils.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import java.io.File

/**
 * Reads device facts that need no permission: OS, hardware names and screen.
 */
class CommonDeviceInfoHelper(private val context: Context) {

    fun getOSVersion(): String = Build.VERSION.RELEASE

    fun getOSVersionCode(): Int = Build.VERSION.SDK_INT

    fun getDeviceModel(): String = Build.MODEL.toLowerCase()

    fun getDeviceBrand(): String = Build.BRAND.toLowerCase()

    fun getDeviceManufacturer(): String = Build.MANUFACTURER.toLowerCase()

    /** The first, preferred ABI of the device. */
    fun getCpuAbiFromSupportedAbis(): String? = Build.SUPPORTED_ABIS.firstOrNull()

    /** True when test-keys signed the build or an su binary is on one of the usual paths. */
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
                .any { runCatching { File(it).exists() }.getOrDefault(false) }

    /** Width and height of the display in pixels. */
    fun getScreenSize(): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    fun getScreenDensity(): Int = context.resources.displayMetrics.densityDpi

    fun getScreenOrientation(): String =
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> "unknown"
        }
}
