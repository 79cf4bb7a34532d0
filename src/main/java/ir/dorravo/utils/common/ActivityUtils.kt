/*
 * Extension that returns the simple class name of the Activity's runtime class.
 */
package ir.dorravo.utils.common

import android.app.Activity

internal fun Activity.mName(): String = this::class.java.simpleName
