package ir.dorravo.session.di

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the core's [TaskScheduler] to the session module.
 */
internal object TaskScheduler_Provider : Provider<TaskScheduler> {
    override fun get(): TaskScheduler = CoreComponentHolder.coreComponent.taskScheduler()
}
