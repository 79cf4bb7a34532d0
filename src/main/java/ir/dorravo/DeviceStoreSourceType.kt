package ir.dorravo

/**
 * The stores the install referrer is read from. Parcels are sent once each has answered.
 */
enum class DeviceStoreSourceType {
    BAZAAR
}
