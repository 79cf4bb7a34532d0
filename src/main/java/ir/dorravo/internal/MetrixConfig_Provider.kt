package ir.dorravo.internal

import ir.dorravo.internal.task.TaskScheduler_Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MetrixConfig] of the core component, made on first use.
 */
internal object MetrixConfig_Provider : Provider<MetrixConfig> {
    private val instance by lazy {
        MetrixConfig(
            TaskScheduler_Provider.get(),
            NetworkCourier_Provider.get(),
            MetrixMoshi_Provider.get(),
            MetrixStorage_Provider.get()
        )
    }

    override fun get(): MetrixConfig = instance
}
