package ir.norvizo.app.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

/**
 * ContentProvider that runs early during app startup and records whether
 * Google Play Services is available, since the Metrix SDK depends on it.
 */
class MetrixInitializationProvider : ContentProvider() {
    /**
     * Called when the provider is first created.
     *
     * Return `true` to indicate successful initialization.
     */
    override fun onCreate(): Boolean {
        // ContentProvider.getContext() can be null before the provider is attached, so the check
        // is skipped in that case.
        val context = context
        if (context != null) {
            // Check Google Play Services availability
            if (!GooglePlayServicesUtil.isAvailable(context)) {
                Log.w("MetrixInitProvider", "Google Play Services not available. Metrix SDK may have limited functionality.")
                try {
                    // Only the false case is ever written; an absent key means the check passed or
                    // has not run yet, so readers must treat a missing value as available. apply()
                    // writes asynchronously.
                    context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("has_google_play_services", false)
                        .apply()
                } catch (e: Exception) {
                    Log.e("MetrixInitProvider", "Failed to save Google Play Services availability: ${e.message}")
                }
            }
        }
        // Always returns true, even when Play Services is missing or the write fails, so the
        // provider never blocks startup.
        return true
    }

    // ============================================================================
    // ContentProvider methods below are not used.
    // They are implemented as minimal no-ops to satisfy the ContentProvider contract.
    // ============================================================================

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
