package ir.dorravo.internal.task

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.task.result.FailureCallback
import ir.dorravo.task.result.RetryCallback
import ir.dorravo.task.result.SuccessCallback

/**
 * Values must be types WorkManager Data accepts, otherwise workDataOf throws.
 */
internal fun taskDataOf(vararg pairs: Pair<String, Any>) =
    workDataOf(*pairs)

internal const val DATA_TASK_ID = "metrix_task_id"
internal const val DATA_MAX_RETRIES = "metrix_max_retries"

/**
 * How many times the task may run before it gives up; -1, also when unset, means no limit.
 */
internal val Data.maxRetries: Int
    get() = getInt(DATA_MAX_RETRIES, -1)

/**
 * A WorkManager task of the SDK. [perform] runs on the SDK's CPU executor and reports through the
 * [TaskResult] it is given: success, retry (until the retries run out) or failure.
 */
abstract class MetrixTask(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    abstract fun perform(result: TaskResult)

    /** Called when a retry is asked for but no retries are left; the task then fails. */
    open fun onMaximumRetriesReached() {}

    internal fun logResult(result: String) {
        Mlog.debug(
            "Task", "Task ${inputData.getString(DATA_TASK_ID) ?: javaClass.simpleName} finished: $result",
            "Attempt" to runAttemptCount
        )
    }

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer ->
            val result = TaskResult(
                onSuccess = SuccessCallback(this, completer),
                onRetry = RetryCallback(this, FailureCallback(this, completer), completer),
                onFailure = FailureCallback(this, completer)
            )
            cpuExecutor {
                try {
                    perform(result)
                } catch (e: Exception) {
                    Mlog.error("Task", "Task ${javaClass.simpleName} failed", e)
                    result.failure()
                }
            }
            javaClass.simpleName
        }
}
