/*
 * Turns option objects into WorkManager requests. Each request carries the task id and maxRetries
 * as input data, a network constraint, exponential backoff starting at backoffDelay, and the task
 * id as both its tag and its unique-work name. One-time tasks follow their own existing-work
 * policy, while periodic tasks always use UPDATE. A maxRetries of -1 is passed through unchanged.
 */
package ir.dorravo.internal.task

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.seconds
import java.util.concurrent.TimeUnit

/**
 * How a task is scheduled. One task of each [taskId] is pending at a time.
 */
abstract class TaskOptions(
    val taskId: String,
    val task: Class<out MetrixTask>,
    val maxRetries: Int = -1,
    val backoffDelay: Time = seconds(10),
    val needsNetwork: Boolean = true,
)

/**
 * Options of a task run once. By default a pending task is kept when it is scheduled again;
 * [ExistingWorkPolicy.REPLACE] restarts its delay instead.
 */
abstract class OneTimeTaskOptions(
    taskId: String,
    task: Class<out MetrixTask>,
    maxRetries: Int = -1,
    backoffDelay: Time = seconds(10),
    needsNetwork: Boolean = true,
    val existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP,
) : TaskOptions(taskId, task, maxRetries, backoffDelay, needsNetwork)

/** Options of a task run again every [interval]. */
abstract class PeriodicTaskOptions(
    taskId: String,
    task: Class<out MetrixTask>,
    val interval: Time,
    maxRetries: Int = -1,
    backoffDelay: Time = seconds(10),
    needsNetwork: Boolean = true,
) : TaskOptions(taskId, task, maxRetries, backoffDelay, needsNetwork)

/**
 * Schedules the SDK's tasks with WorkManager.
 */
class TaskScheduler(private val context: Context) {
    /**
     * WorkManager.getInstance is called on every access rather than stored in a field.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    fun scheduleTask(options: OneTimeTaskOptions, initialDelay: Time? = null) {
        // With the default backoffDelay of seconds(10), the first retry waits 10000 ms, and
        // EXPONENTIAL doubles that for each later retry.
        val request = OneTimeWorkRequest.Builder(options.task)
            .setInputData(inputData(options))
            .setConstraints(constraints(options))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, options.backoffDelay.toMillis(), TimeUnit.MILLISECONDS)
            .addTag(options.taskId)
            .apply { initialDelay?.let { setInitialDelay(it.toMillis(), TimeUnit.MILLISECONDS) } }
            .build()
        // The unique-work name is taskId, which keeps one pending task per id. Under KEEP, a call
        // made while one is pending is dropped. Under REPLACE, the pending task is cancelled and
        // the new initial delay starts over.
        workManager.enqueueUniqueWork(options.taskId, options.existingWorkPolicy, request)
    }

    fun schedulePeriodicTask(options: PeriodicTaskOptions) {
        // WorkManager raises any interval below its 15-minute minimum up to that minimum.
        val request = PeriodicWorkRequest.Builder(options.task, options.interval.toMillis(), TimeUnit.MILLISECONDS)
            .setInputData(inputData(options))
            .setConstraints(constraints(options))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, options.backoffDelay.toMillis(), TimeUnit.MILLISECONDS)
            .addTag(options.taskId)
            .build()
        // UPDATE applies the new request to existing pending work of the same name, rather than
        // keeping the old request or cancelling it.
        workManager.enqueueUniquePeriodicWork(options.taskId, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    /**
     * The id and maxRetries go in under the DATA_TASK_ID and DATA_MAX_RETRIES keys.
     */
    private fun inputData(options: TaskOptions) =
        taskDataOf(DATA_TASK_ID to options.taskId, DATA_MAX_RETRIES to options.maxRetries)

    /**
     * When needsNetwork is false, there is no connectivity requirement. When it is true, the work
     * waits for any connected network, metered or not.
     */
    private fun constraints(options: TaskOptions) = Constraints.Builder()
        .setRequiredNetworkType(if (options.needsNetwork) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED)
        .build()
}
