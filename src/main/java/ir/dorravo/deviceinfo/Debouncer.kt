/*
 * Holds a debounce delay with the latest pending key and an optional callback.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.utils.common.Time

internal class Debouncer(private val debounceTime: Time) {
    var pendingKey: String = ""
    var callback: (() -> Unit)? = null
}
