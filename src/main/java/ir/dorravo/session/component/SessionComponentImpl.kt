/*
 * Implements SessionComponent by forwarding each dependency request to the matching static
 * provider's get call, so the component keeps no state of its own. Whether repeated requests
 * return one shared instance is decided by each provider, not here. The inject method fills a
 * SessionEndDetectorTask's fields from these same accessors, so a task has to be injected before
 * it uses its sessionProvider or appState.
 */
package ir.dorravo.session.component

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.sentry.Sentry
import ir.dorravo.session.SentryDataProvider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.SentryDataProvider_Provider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.session.Session_Provider
import ir.dorravo.session.di.AppState_Provider
import ir.dorravo.session.di.Lifecycle_Provider
import ir.dorravo.session.di.MetrixConfig_Provider
import ir.dorravo.session.di.MetrixStorage_Provider
import ir.dorravo.session.di.Sentry_Provider
import ir.dorravo.session.di.SessionComponent
import ir.dorravo.session.di.TaskScheduler_Provider
import ir.dorravo.session.tasks.SessionEndDetectorTask

/**
 * Session Component
 */
internal class SessionComponentImpl : SessionComponent {

    /**
     * Each accessor asks its provider again on every call instead of caching the result in this
     * class.
     */
    override fun metrixConfig(): MetrixConfig {
        return MetrixConfig_Provider.get()
    }

    override fun taskScheduler(): TaskScheduler {
        return TaskScheduler_Provider.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return MetrixStorage_Provider.get()
    }

    override fun sessionProvider(): SessionProvider {
        return SessionProvider_Provider.get()
    }

    override fun sentry(): Sentry {
        return Sentry_Provider.get()
    }

    override fun session(): Session {
        return Session_Provider.get()
    }

    override fun lifecycle(): Lifecycle {
        return Lifecycle_Provider.get()
    }

    override fun appState(): AppState {
        return AppState_Provider.get()
    }

    override fun sentryDataProvider(): SentryDataProvider {
        return SentryDataProvider_Provider.get()
    }

    /**
     * Uses field assignment rather than constructor arguments; only sessionProvider and appState
     * are set, through the accessors above.
     */
    override fun inject(task: SessionEndDetectorTask) {
        task.sessionProvider = sessionProvider()
        task.appState = appState()
    }

    companion object
}
