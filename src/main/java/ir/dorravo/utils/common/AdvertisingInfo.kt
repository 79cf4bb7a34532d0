package ir.dorravo.utils.common

/**
 * Advertising id of the device and whether limit-ad-tracking is enabled
 */
internal data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null,
)
