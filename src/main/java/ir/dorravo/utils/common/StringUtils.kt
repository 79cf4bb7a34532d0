package ir.dorravo.utils.common

import java.util.Locale

/**
 * Lower-cases in the device's default locale.
 */
internal fun String.toLowerCase(): String = lowercase(Locale.getDefault())
