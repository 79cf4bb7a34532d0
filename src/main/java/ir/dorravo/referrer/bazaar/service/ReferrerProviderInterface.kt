/*
 * A Binder proxy for a store's referrer service. Each call obtains two Parcels, writes the
 * interface token and arguments, transacts with the method's code, rethrows any remote exception,
 * reads the reply, and always recycles both parcels. In getReferrer's reply, a nonzero int flag
 * comes first when a Bundle follows.
 */
package ir.dorravo.referrer.bazaar.service

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Binder interface of the Bazaar referrer provider service.
 */
interface ReferrerProviderInterface : IInterface {
    fun getReferrer(packageName: String): Bundle?

    fun consumeReferrer(packageName: String, installTime: Long)

    object Stub {
        const val DESCRIPTOR = "com.farsitel.bazaar.referrerprovider.ReferrerProviderService"
        // getReferrer uses the first call code and consumeReferrer the one after it.
        const val TRANSACTION_GET_REFERRER = IBinder.FIRST_CALL_TRANSACTION
        const val TRANSACTION_CONSUME_REFERRER = IBinder.FIRST_CALL_TRANSACTION + 1

        /** Calls the service in another process through [remote]. */
        class ReferrerProviderProxy(private val remote: IBinder) : ReferrerProviderInterface {
            override fun asBinder(): IBinder = remote

            override fun getReferrer(packageName: String): Bundle? = transact(TRANSACTION_GET_REFERRER, {
                it.writeString(packageName)
            }) { reply ->
                if (reply.readInt() != 0) Bundle.CREATOR.createFromParcel(reply) else null
            }

            override fun consumeReferrer(packageName: String, installTime: Long) = transact(TRANSACTION_CONSUME_REFERRER, {
                it.writeString(packageName)
                it.writeLong(installTime)
            }) { }

            private fun <T> transact(code: Int, write: (Parcel) -> Unit, read: (Parcel) -> T): T {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    write(data)
                    remote.transact(code, data, reply, 0)
                    // readException rethrows an exception the service wrote into the reply, so
                    // read only runs after a successful call.
                    reply.readException()
                    return read(reply)
                } finally {
                    // Runs in finally, so both pooled parcels are returned even when transact or
                    // readException throws.
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }
}
