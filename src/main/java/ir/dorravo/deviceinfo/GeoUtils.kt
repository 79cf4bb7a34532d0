package ir.dorravo.deviceinfo

import android.content.Context

/**
 * Location helper of the core component. Nothing reads locations through it yet.
 */
internal class GeoUtils(private val context: Context)
