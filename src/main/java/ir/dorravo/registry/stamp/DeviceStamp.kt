/*
 * Builds the one-time "device" stamp with the OS version, language, hardware and advertising
 * identifiers, build fields, root status and a nested screen map. Values come from the core
 * component's device, common-device and device-id helpers. The IMEI, Android id and MAC address
 * are read through the user configuration's fetch wrapper. The advertising ids are read from the
 * device-id helper directly. Screen layout bits from the Android configuration are turned into a
 * size rank and a long or normal label.
 */
package ir.dorravo.registry.stamp

import android.content.res.Configuration
import android.os.Build
import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.utils.common.toLowerCase
import java.util.Locale

internal object DeviceStamp : MapStamp.OneTime() {
    const val NAME = "device"
    override val name: String
        get() = NAME

    override fun collectStampData(): Map<String, Any?> {
        // Throws MetrixException if the core component is missing, before any device value is
        // read.
        val coreComponent = MetrixInternals.getComponent(CoreComponent::class.java) ?: throw MetrixException(
            "Error trying to retrieve core component in stamp data provider"
        )

        val deviceInfoHelper = coreComponent.deviceInfoHelper()
        val commonDeviceInfoHelper = coreComponent.commonDeviceInfoHelper()
        val deviceAdvertisingInfoHelper = coreComponent.deviceIdHelper()
        val userConfiguration = coreComponent.userConfiguration()
        val androidVersion = commonDeviceInfoHelper.getOSVersion()
        val androidSdkInt = commonDeviceInfoHelper.getOSVersionCode()

        // Takes the language's display name rather than its code, so the value depends on the
        // current default locale. For example, an English US locale gives "english".
        val deviceLang = Locale.getDefault().displayLanguage.toLowerCase()

        // Each identifier lookup runs inside userConfiguration.fetch, and whatever fetch returns
        // is stored under its key as it is.
        val imeiFetchResult = userConfiguration.fetch { deviceInfoHelper.getImei() }
        val androidIdFetchResult = userConfiguration.fetch { deviceAdvertisingInfoHelper.androidId }
        val googleAdIdInfo = deviceAdvertisingInfoHelper.googleAdvertisingInfo
        val macFetchResult = userConfiguration.fetch { deviceInfoHelper.getMacAddress() }
        val screenProperties = deviceInfoHelper.deviceInfoHelper.getScreenSize()
        val screenLayoutSize = deviceInfoHelper.context.resources.configuration.screenLayout
        // Masks out the size bits of screenLayout and ranks small through xlarge as 1 to 4. For
        // example, SCREENLAYOUT_SIZE_LARGE gives 3, and an undefined size gives null.
        val screenLayoutSizeName = when (screenLayoutSize and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
            Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
            else -> null
        }
        // The long bits are masked separately from the same screenLayout value, and an undefined
        // value gives null.
        val screenLayoutLong = when (screenLayoutSize and Configuration.SCREENLAYOUT_LONG_MASK) {
            Configuration.SCREENLAYOUT_LONG_NO -> "normal"
            Configuration.SCREENLAYOUT_LONG_YES -> "long"
            else -> null
        }
        val screenMap = mapOf(
            "layoutSize" to screenLayoutSizeName,
            "width" to screenProperties.x,
            "height" to screenProperties.y,
            "density" to deviceInfoHelper.deviceInfoHelper.getScreenDensity(),
            "orientation" to deviceInfoHelper.deviceInfoHelper.getScreenOrientation(),
            "screenFormat" to screenLayoutLong
        )

        // Nullable values such as the Google advertising id are kept in the map as null entries
        // rather than left out. The raw Build fields are lowercased with the project's toLowerCase
        // helper.
        return mapOf(
            "os" to "android",
            "osVersionName" to androidVersion,
            "osVersion" to androidSdkInt,
            "deviceLang" to deviceLang,
            "imei" to imeiFetchResult,
            "androidId" to androidIdFetchResult,
            "androidAdId" to googleAdIdInfo?.advertisingId,
            "limitAdEnabled" to googleAdIdInfo?.isLimitAdTrackingEnabled,
            "oaid" to deviceAdvertisingInfoHelper.oaidInfo.oaid,
            "limitedOaid" to deviceAdvertisingInfoHelper.oaidInfo.isLimitedOaidTracking,
            "facebookAttributionId" to deviceAdvertisingInfoHelper.facebookAttributionId,
            "amazonAdvertisingId" to deviceAdvertisingInfoHelper.getAmazonFireAdvertisingId(),
            "amazonLimit" to deviceAdvertisingInfoHelper.getAmazonFireLimitAdTracking(),
            "model" to commonDeviceInfoHelper.getDeviceModel(),
            "brand" to commonDeviceInfoHelper.getDeviceBrand(),
            "manufacturer" to commonDeviceInfoHelper.getDeviceManufacturer(),
            "board" to Build.BOARD.toLowerCase(),
            "product" to Build.PRODUCT.toLowerCase(),
            "designName" to Build.DEVICE.toLowerCase(),
            "displayName" to Build.DISPLAY.toLowerCase(),
            "bootloaderVersion" to Build.BOOTLOADER.toLowerCase(),
            "cpuAbi" to commonDeviceInfoHelper.getCpuAbiFromSupportedAbis(),
            "macAddress" to macFetchResult,
            "rooted" to commonDeviceInfoHelper.isRooted(),
            "screen" to screenMap
        )
    }
}
