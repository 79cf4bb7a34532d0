package ir.dorravo.messages

/**
 * What the core hands other modules to register their message types: the holder of its
 * [ir.dorravo.internal.messaging.message.MessageRegistry].
 */
internal typealias MessageRegistrar = ir.dorravo.registry.MessageRegistryHolder
