/*
 * Wraps the system LocationManager, which is fetched lazily from the given context on first
 * access.
 */
package ir.dorravo.deviceinfo

import android.content.Context
import android.location.LocationManager

internal class LocationProvider(private val context: Context) {
    private val locationManager = lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? }
}
