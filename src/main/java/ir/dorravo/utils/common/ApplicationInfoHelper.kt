/*
 * Reads this app's package info from the package manager: its name, version, install and update
 * times and installing package, plus the version code. Each read catches any exception and gives
 * null, so callers must handle a missing result. Which platform call is used depends on the SDK
 * level.
 */
package ir.dorravo.utils.common

import android.content.Context
import android.os.Build

/**
 * What the package manager tells about this app. Times are epoch milliseconds.
 */
data class ApplicationDetails(
    val packageName: String,
    val appVersion: String?,
    val installationTime: Long,
    val lastUpdateTime: Long,
    val installer: String?,
)

class ApplicationInfoHelper(private val context: Context) {

    /** Null when the package manager can't read this package. */
    fun getApplicationDetails(): ApplicationDetails? = try {
        val info = context.packageManager.getPackageInfoCompat(context.packageName)
        ApplicationDetails(
            packageName = info.packageName,
            appVersion = info.versionName,
            installationTime = info.firstInstallTime,
            lastUpdateTime = info.lastUpdateTime,
            installer = getInstallerPackageName(),
        )
    } catch (e: Exception) {
        null
    }

    fun getApplicationVersionCode(): Long? = try {
        val info = context.packageManager.getPackageInfoCompat(context.packageName)
        // From Android P the long version code is read; before that, the int versionCode is
        // widened to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
        else @Suppress("DEPRECATION") info.versionCode.toLong()
    } catch (e: Exception) {
        null
    }

    @Suppress("DEPRECATION")
    private fun getInstallerPackageName(): String? = try {
        // From Android R the installer comes from the install source info; on earlier versions,
        // from the deprecated getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        else context.packageManager.getInstallerPackageName(context.packageName)
    } catch (e: Exception) {
        null
    }
}
