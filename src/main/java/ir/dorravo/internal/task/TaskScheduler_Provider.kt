package ir.dorravo.internal.task

import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [TaskScheduler] of the core component, made on first use.
 */
internal object TaskScheduler_Provider : Provider<TaskScheduler> {
    private val instance by lazy {
        TaskScheduler(Context_Provider.get())
    }

    override fun get(): TaskScheduler = instance
}
