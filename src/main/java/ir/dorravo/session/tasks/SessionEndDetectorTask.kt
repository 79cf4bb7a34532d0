package ir.dorravo.session.tasks

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkerParameters
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.OneTimeTaskOptions
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.lifecycle.AppState
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.di.SessionComponent

/**
 * Runs the session end threshold after the app's last activity pause, and stops the session if
 * the app is still in the background.
 */
class SessionEndDetectorTask(context: Context, params: WorkerParameters) : MetrixTask(context, params) {
    internal lateinit var sessionProvider: SessionProvider
    internal lateinit var appState: AppState

    override fun perform(result: TaskResult) {
        val component = MetrixInternals.getComponent(SessionComponent::class.java)
            ?: throw MetrixException("Session component is not initialized")
        component.inject(this)
        if (!appState.isInForeground) sessionProvider.endSessionIfIdle()
        result.success()
    }

    /** Each pause restarts the wait. */
    object Options : OneTimeTaskOptions(
        "metrix_session_end_detector", SessionEndDetectorTask::class.java,
        needsNetwork = false, existingWorkPolicy = ExistingWorkPolicy.REPLACE
    )
}
