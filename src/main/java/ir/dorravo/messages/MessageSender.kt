package ir.dorravo.messages

/**
 * What the core hands other modules to send messages: the holder of its
 * [ir.dorravo.internal.messaging.message.MessageCourier].
 */
internal typealias MessageSender = ir.dorravo.registry.MessageCourierHolder
