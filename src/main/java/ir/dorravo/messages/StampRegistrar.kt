package ir.dorravo.messages

/**
 * What the core hands other modules to register parcel stamps: the holder of its
 * [ir.dorravo.internal.messaging.stamp.StampRegistry].
 */
internal typealias StampRegistrar = ir.dorravo.registry.StampRegistryHolder
