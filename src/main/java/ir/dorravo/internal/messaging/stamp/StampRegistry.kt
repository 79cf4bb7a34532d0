package ir.dorravo.internal.messaging.stamp

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.messaging.parcel.StampedParcel

/**
 * Registry of stamps, keyed by their names.
 */
class StampRegistry {
    val stampsByName = mutableMapOf<String, ParcelStamp>()

    /**
     * Returns the stamp previously registered under this name, or null if none.
     */
    fun registerStamp(stamp: ParcelStamp): ParcelStamp? =
        stampsByName.put(stamp.name, stamp)

    /**
     * If the list repeats a name, the last stamp with it wins.
     */
    fun registerStamps(stamps: List<ParcelStamp>) =
        stampsByName.putAll(stamps.associateBy { stamp -> stamp.name })

    /**
     * Returns the parcel as is if it is already stamped; otherwise wraps it with all
     * currently registered stamps.
     */
    internal fun stampParcel(parcel: Parcel): StampedParcel {
        // Already-stamped parcels are returned unchanged, never wrapped twice.
        if (parcel is StampedParcel) {
            return parcel
        }

        Mlog.debug("Messaging", "Creating parcel stamps", "Available Stamps" to stampsByName.keys)

        // The list is a snapshot; stamps registered later don't reach this parcel.
        return StampedParcel(
            parcel = parcel,
            stamps = stampsByName.values.toList()
        )
    }
}
