/*
 * Holds one Moshi instance, starting with time, linked-hash-map and Parcel adapters, and rebuilds
 * it from the old one whenever a module adds adapters. Both adapter methods read whichever
 * instance is current at the call.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.utils.common.TimeAdapterFactory
import java.lang.reflect.Type

/**
 * The SDK's Moshi. Modules add their adapters with [enhance]; adapters taken before an
 * enhancement keep the factories they were made with.
 */
class MetrixMoshi {
    @Volatile
    var moshi: Moshi = Moshi.Builder()
        .add(TimeAdapterFactory)
        .add(LinkedHashMapJsonAdapter.getFactory())
        .add(JsonAdapter.Factory { type, annotations, moshi -> parcelAdapter(type, annotations, moshi) })
        .build()
        private set

    /**
     * Synchronized so two concurrent enhancements each build on the other's result instead of one
     * being lost.
     */
    @Synchronized
    fun enhance(builder: (Moshi.Builder) -> Unit) {
        moshi = moshi.newBuilder().also(builder).build()
    }

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    companion object {
        // Moshi asks this factory about every type, and returning null for anything but Parcel
        // passes the type on to the next factory.
        @JvmStatic
        fun parcelAdapter(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
            if (type == Parcel::class.java) Parcel.Adapter(moshi) else null
    }
}
