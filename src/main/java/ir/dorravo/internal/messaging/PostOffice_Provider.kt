/*
 * Lazily builds the single ParcelPoster on the first get, taking each of its nine collaborators
 * from that collaborator's own provider.
 */
package ir.dorravo.internal.messaging

import ir.dorravo.Authentication_Provider
import ir.dorravo.UserIdProvider_Provider
import ir.dorravo.internal.CoreLifecycle_Provider
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.messaging.message.MessageStore_Provider
import ir.dorravo.internal.messaging.stamp.StampRegistry_Provider
import ir.dorravo.internal.task.TaskScheduler_Provider
import ir.dorravo.messaging.parcel.ParcelPoster
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [ParcelPoster] of the core component, made on first use.
 */
internal object PostOffice_Provider : Provider<ParcelPoster> {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build exactly one
     * ParcelPoster.
     */
    private val instance by lazy {
        // The arguments are positional, so their order has to follow the ParcelPoster
        // constructor's parameter order.
        ParcelPoster(
            MessageStore_Provider.get(),
            StampRegistry_Provider.get(),
            NetworkCourier_Provider.get(),
            UserIdProvider_Provider.get(),
            Authentication_Provider.get(),
            CoreLifecycle_Provider.get(),
            TaskScheduler_Provider.get(),
            MetrixConfig_Provider.get(),
            MetrixMoshi_Provider.get()
        )
    }

    override fun get(): ParcelPoster = instance
}
