/*
 * Holds advertising info in a mutable property that starts as null.
 */
package ir.dorravo.deviceinfo

import android.content.Context
import ir.dorravo.utils.common.AdvertisingInfo

internal class AdvertisingIdHolder(
    private val context: Context,
) {
    var advertisingInfo: AdvertisingInfo? = null
}
