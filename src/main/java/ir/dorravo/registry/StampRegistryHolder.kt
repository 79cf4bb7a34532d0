package ir.dorravo.registry

import ir.dorravo.internal.messaging.stamp.StampRegistry

/**
 * This is a holder from [StampRegistry].
 */
internal class StampRegistryHolder(val stampRegistry: StampRegistry)
