package ir.dorravo.utils.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the meta-data entries of the app's manifest.
 */
class ManifestReader(private val context: Context) {

    /** Null when the key is absent or the manifest can't be read. */
    fun readString(key: String): String? = try {
        context.packageManager
            .getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
