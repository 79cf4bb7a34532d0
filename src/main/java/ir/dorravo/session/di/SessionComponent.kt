/*
 * Gives other code the session module's own objects and the core's config, scheduler and storage,
 * and fills a task's fields. SessionEndDetectorTask looks this component up and calls inject
 * before it reads sessionProvider or appState.
 */
package ir.dorravo.session.di

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.sentry.Sentry
import ir.dorravo.session.SentryDataProvider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.tasks.SessionEndDetectorTask

/**
 * The session module, as found through [ir.dorravo.internal.MetrixInternals].
 */
internal interface SessionComponent {
    fun metrixConfig(): MetrixConfig
    fun taskScheduler(): TaskScheduler
    fun metrixStorage(): MetrixStorage
    fun sessionProvider(): SessionProvider
    fun sentry(): Sentry
    fun session(): Session
    fun lifecycle(): Lifecycle
    fun appState(): AppState
    fun sentryDataProvider(): SentryDataProvider
    /**
     * Must run before the task reads its lateinit fields, which throw while they are unset.
     */
    fun inject(task: SessionEndDetectorTask)
}
