/*
 * A work task that asks the core component's user id provider to capture the user id, passing the
 * task result on so the provider reports how the capture went.
 */
package ir.dorravo.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.OneTimeTaskOptions
import ir.dorravo.internal.task.TaskResult

/**
 * Captures the user ids from the server; retried while that fails.
 */
class UserIdCapturerTask(context: Context, params: WorkerParameters) : MetrixTask(context, params) {

    override fun perform(result: TaskResult) {
        CoreComponentHolder.coreComponent.userIdProvider().captureUserId(result)
    }

    /**
     * Options for scheduling this task once, under the name metrix_user_id_capturer.
     */
    object Options : OneTimeTaskOptions("metrix_user_id_capturer", UserIdCapturerTask::class.java)
}
