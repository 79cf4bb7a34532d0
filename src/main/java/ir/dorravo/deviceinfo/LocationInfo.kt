package ir.dorravo.deviceinfo

/**
 * No field has a default, so the coordinates and the address must each be passed, even as null.
 */
data class LocationInfo(
    /**
     * The latitude of the location.
     */
    val latitude: Double?,
    /**
     * The longitude of the location.
     */
    val longitude: Double?,
    /**
     * Location address info.
     */
    val addressInfo: LocationAddressInfo?,
)
