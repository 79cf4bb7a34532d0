/*
 * Supplies device state for reports: a memory snapshot from ActivityManager and a guess at whether
 * the device is an emulator. The ActivityManager lookup and the snapshot are both lazy. The first
 * getMemoryInfo call fetches and caches them, and later calls return that same snapshot.
 * isEmulator keeps no state and re-runs its Build and file checks on every call.
 */
package ir.dorravo.sentry.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import java.io.File
import java.util.Locale

internal class DeviceStateProvider(private val context: Context, val deviceInfoHelper: CommonDeviceInfoHelper) {
    /**
     * The nullable cast lets a missing service become null instead of failing the cast.
     */
    private val activityManager = lazy { context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? }

    private val memoryInfo = lazy {
        try {
            val memInfo = ActivityManager.MemoryInfo()
            // With no ActivityManager this call is skipped and the fields keep Java defaults,
            // giving MemoryInfo(0, 0, false) rather than null.
            activityManager.value?.getMemoryInfo(memInfo)
            MemoryInfo(memInfo.totalMem, memInfo.availMem, memInfo.lowMemory)
        } catch (e: Exception) {
            // Lazy caches this null too, so a failed read is not retried.
            null
        }
    }

    fun getMemoryInfo(): MemoryInfo? {
        return memoryInfo.value
    }

    /**
     * Heuristically checks the build properties and known emulator files to tell whether the device is an emulator.
     */
    fun isEmulator(): Boolean {
        // The first clause matches only when fingerprint, manufacturer, product, brand and model
        // all look like an SDK phone image; every later clause flags an emulator by itself. The ||
        // chain short-circuits, so with Build.HARDWARE equal to goldfish the result is true and no
        // file is checked.
        val isEmulator = Build.FINGERPRINT.run {
            startsWith("google/sdk_gphone_") && endsWith(":user/release-keys")
                    && Build.MANUFACTURER == "Google"
                    && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
                    && Build.MODEL.startsWith("sdk_gphone_")
        } ||
                Build.FINGERPRINT.run { startsWith("generic") || startsWith("unknown") } ||
                Build.MODEL.run { contains("google_sdk") || contains("Emulator") || contains("Android SDK built for x86") } ||
                (
                        Build.BOARD == "QC_Reference_Phone"
                                && !Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
                        ) ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HOST == "Build2" ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                (Build.PRODUCT == "google_sdk") ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x") ||
                (Build.HARDWARE == "goldfish") || Build.HARDWARE == "vbox86" ||
                (Build.PRODUCT == "sdk") || (Build.PRODUCT == "google_sdk") ||
                (Build.PRODUCT == "sdk_x86") || (Build.PRODUCT == "vbox86p") ||
                Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
                Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox") ||
                Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox") ||
                Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")
                || listOf(
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc",
            "fstab.andy",
            "ueventd.andy.rc",
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
            "/system/app/IME/IME.apk",
            "/system/app/AmazeFileManager/AmazeFileManager.apk",
            "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
            "/system/app/Launcher/lib/x86/libmaa.so"
        ).any {
            // Relative names such as x86.prop resolve against the process working directory; an
            // exception from exists counts that path as absent.
            try {
                File(it).exists()
            } catch (exp: Exception) {
                false
            }
        }
        return isEmulator
    }
}
