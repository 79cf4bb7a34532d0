package ir.dorravo.network

import ir.dorravo.courier.NetworkCourier
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [NetworkCourier] of the core component, made on first use.
 */
internal object NetworkCourier_Provider : Provider<NetworkCourier> {
    private val instance by lazy {
        NetworkCourier(MetrixMoshi_Provider.get())
    }

    override fun get(): NetworkCourier = instance
}
