package ir.dorravo.deviceinfo

import android.content.Context

/**
 * SIM helper of the core component. Nothing reads SIM facts through it yet.
 */
internal class SimInfoHelper(private val context: Context)
