package ir.dorravo.deviceinfo

/**
 * The device info helper of the core component is the [DeviceIdProvider].
 */
internal typealias DeviceInfoHelper = DeviceIdProvider
