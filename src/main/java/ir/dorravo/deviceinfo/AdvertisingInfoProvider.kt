/*
 * Binds to the Play services identifier service and waits for its binder on a queue filled by the
 * service connection. It then makes two raw binder transactions, one for the id and one for the
 * limit-ad-tracking flag, and unbinds in every case. getAdvertisingInfo is the only entry point.
 * The private extension functions build, send and recycle the parcels for each transaction.
 */
package ir.dorravo.deviceinfo

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.AdvertisingInfo
import java.util.concurrent.TimeUnit

/**
 * Reads the Google advertising id from the Play services identifier service over its binder.
 * The read blocks, so it returns null on the main thread, and also when the service is missing
 * or does not answer within ten seconds.
 */
internal class AdvertisingInfoProvider(private val context: Context) {

    fun getAdvertisingInfo(): AdvertisingInfo? {
        // Returns before binding, because waiting on the binder queue below could otherwise block
        // the main thread for up to ten seconds.
        if (Looper.myLooper() == Looper.getMainLooper()) return null
        val connection = GmsServiceConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            .setPackage("com.google.android.gms")
        // A SecurityException or any other failure thrown by bindService counts the same as not
        // bound.
        val bound = runCatching { context.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
        if (!bound) return null
        return try {
            // poll waits at most ten seconds; when it returns null the method returns null, and
            // the finally block still unbinds.
            val binder = connection.binderQueue.poll(10, TimeUnit.SECONDS) ?: return null
            AdvertisingInfo(
                advertisingId = binder.readString(GET_ID),
                isLimitAdTrackingEnabled = binder.readBoolean(IS_LIMIT_AD_TRACKING_ENABLED),
            )
        } catch (e: Exception) {
            Mlog.warn("Utils", "Unable to read the advertising id", e)
            null
        } finally {
            runCatching { context.unbindService(connection) }
        }
    }

    private fun IBinder.readString(code: Int): String? = call(code) { it.readString() }

    private fun IBinder.readBoolean(code: Int): Boolean = call(code) { it.readInt() != 0 }

    private fun <T> IBinder.call(code: Int, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            // The limit-ad-tracking transaction writes an extra int 1 after the interface token,
            // while the id transaction writes only the token.
            if (code == IS_LIMIT_AD_TRACKING_ENABLED) data.writeInt(1)
            transact(code, data, reply, 0)
            // Rethrows any exception the remote side wrote into the reply, which the catch in
            // getAdvertisingInfo then turns into a null result.
            reply.readException()
            return read(reply)
        } finally {
            // Both parcels go back to the pool even when transact or the read throws.
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        private const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
        private const val GET_ID = 1
        private const val IS_LIMIT_AD_TRACKING_ENABLED = 2
    }
}
