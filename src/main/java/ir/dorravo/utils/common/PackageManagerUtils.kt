/*
 * Wraps PackageManager lookups so callers can pass plain Int flags on every API level. From API 33
 * the flags are boxed into the typed flag objects; below that the deprecated Int overloads are
 * used.
 */
package ir.dorravo.utils.common

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= 33) getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    else getApplicationInfo(packageName, flags)

@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= 33) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getPackageInfo(packageName, flags)

/**
 * Checks for a launch intent first. A package without one still counts as installed if its package
 * info resolves, while NameNotFoundException or SecurityException count as not installed.
 */
fun PackageManager.isPackageInstalledOnDevice(packageName: String): Boolean =
    getLaunchIntentForPackage(packageName) != null ||
            try {
                getPackageInfoCompat(packageName, flags = PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            } catch (e: SecurityException) {
                false
            }

@Suppress("DEPRECATION")
fun PackageManager.queryIntentActivitiesCompat(intent: Intent, flags: Int): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= 33)
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    else
        queryIntentActivities(intent, flags)
