/*
 * Holds the address fields for a location. Every text field defaults to null, and both coordinates
 * default to 0.0 when omitted.
 */
package ir.dorravo.deviceinfo

data class LocationAddressInfo(
    val featureName: String? = null,
    val adminArea: String? = null,
    val subAdminArea: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val premises: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
