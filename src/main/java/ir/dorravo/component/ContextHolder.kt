/*
 * Wraps an Android Context and exposes it as a read-only property.
 */
package ir.dorravo.component

import android.content.Context

class ContextHolder(context: Context) {

    val context = context
}
