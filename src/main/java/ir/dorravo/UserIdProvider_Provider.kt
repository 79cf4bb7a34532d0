/*
 * Builds the core component's single UserIdProvider lazily from what the other core providers
 * return, and gives that same instance to every caller of get. None of those providers is asked
 * until the first get, so none of them needs to exist before the first request.
 */
package ir.dorravo

import ir.dorravo.internal.CoreLifecycle_Provider
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.task.TaskScheduler_Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.utils.DeviceInfoHelper_Provider
import ir.dorravo.utils.common.DeviceIdHelper_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [UserIdProvider] of the core component, made on first use.
 */
internal object UserIdProvider_Provider : Provider<UserIdProvider> {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
     * UserIdProvider.
     */
    private val instance by lazy {
        UserIdProvider(
            DeviceIdHelper_Provider.get(),
            DeviceInfoHelper_Provider.get(),
            TaskScheduler_Provider.get(),
            NetworkCourier_Provider.get(),
            UserConfiguration_Provider.get(),
            CoreLifecycle_Provider.get(),
            MetrixConfig_Provider.get(),
            MetrixStorage_Provider.get()
        )
    }

    override fun get(): UserIdProvider = instance
}
