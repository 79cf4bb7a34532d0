package ir.dorravo.registry

import ir.dorravo.internal.messaging.message.MessageCourier

/**
 * MessageCourierHolder class is a holder from [MessageCourier].
 */
internal class MessageCourierHolder(val messageCourier: MessageCourier)
