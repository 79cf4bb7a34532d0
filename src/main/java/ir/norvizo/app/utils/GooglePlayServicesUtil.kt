package ir.norvizo.app.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether Google Play Services can be used on this device (Google sign-in and the analytics SDK
 * need it).
 */
object GooglePlayServicesUtil {

    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean = isAvailable(context)

    /** The status code and its name, for logs. */
    @JvmStatic
    fun getDetailedGooglePlayServicesError(context: Context): String {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return "$code (${GoogleApiAvailability.getInstance().getErrorString(code)})"
    }
}
