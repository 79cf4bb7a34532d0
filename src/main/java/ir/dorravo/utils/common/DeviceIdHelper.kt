package ir.dorravo.utils.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.Settings
import ir.dorravo.deviceinfo.AdvertisingInfoProvider

/**
 * Device identifiers: advertising ids, the Android id and the Facebook attribution id.
 * Each is read when asked and is null when unavailable.
 */
internal class DeviceIdHelper(
    private val context: Context,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
) {
    val googleAdvertisingInfo: AdvertisingInfo?
        get() = advertisingInfoProvider.getAdvertisingInfo()

    /** No OAID provider is bundled, so the OAID is reported as not available. */
    val oaidInfo: OaidInfo
        get() = OaidInfo()

    val androidId: String?
        @SuppressLint("HardwareIds")
        get() = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()

    /** Read from the Facebook app's attribution provider when that app is installed. */
    val facebookAttributionId: String?
        get() = runCatching {
            context.contentResolver.query(
                Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                arrayOf("aid"), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("aid")) else null
            }
        }.getOrNull()

    /** Amazon Fire devices keep their advertising id in the secure settings. */
    fun getAmazonFireAdvertisingId(): String? = runCatching {
        Settings.Secure.getString(context.contentResolver, "advertising_id")
    }.getOrNull()

    fun getAmazonFireLimitAdTracking(): Boolean? = runCatching {
        Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") != 0
    }.getOrNull()
}
