/*
 * Reaches Bazaar's referrer provider over a bound service. When the system delivers a binder,
 * onServiceConnected turns it into a ReferrerProviderInterface, stores it and calls onConnected.
 * getReferrerBundle and sendInstallTime then go through that reference, returning null or doing
 * nothing while it is unset. Both service callbacks hand their work to cpuExecutor.
 */
package ir.dorravo.referrer.bazaar.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.referrer.store.bazaar.ReferrerConnection
import ir.dorravo.utils.common.Time

class BazaarServiceConnection(
    private val context: Context,
    private val onConnected: () -> Unit
) :
    ReferrerConnection, ServiceConnection {
    private var referrerProvider: ReferrerProviderInterface? = null

    override fun getReferrerBundle(): Bundle? {
        return referrerProvider?.getReferrer(context.packageName)
    }


    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) = cpuExecutor {
        referrerProvider = if (binder == null) null else {
            // Uses the in-process implementation when the binder offers one, and otherwise wraps
            // the binder in a proxy.
            val localCandidate = binder.queryLocalInterface("com.farsitel.bazaar.referrerprovider.ReferrerProviderService")
            if (localCandidate is ReferrerProviderInterface)
                localCandidate
            else
                ReferrerProviderInterface.Stub.ReferrerProviderProxy(binder)
        }
        // Runs even for a null binder, which leaves the provider unset.
        onConnected()
    }

    override fun onServiceDisconnected(name: ComponentName?) = cpuExecutor {
        referrerProvider = null
    }

    override fun sendInstallTime(installBeginTime: Time) {
        referrerProvider?.consumeReferrer(context.packageName, installBeginTime.toMillis())
    }

    /**
     * Check if bound app is bazaar
     */
    fun isValidPackage(packageName: String?, signature: String?): Boolean {
        return packageName == "com.farsitel.bazaar"
                && signature != null
    }

}
