/*
 * Wraps a single StampRegistry so it can be held and passed as one value.
 */
package ir.dorravo.referrer.stamp

import ir.dorravo.internal.messaging.stamp.StampRegistry

class StampRegistryHolder(val stampRegistry: StampRegistry)
