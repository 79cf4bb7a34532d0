/*
 * A no-argument callback that either completes the future with a retry or, once the retry limit is
 * reached, runs the task's and the caller's maximum-reached handlers.
 */
package ir.dorravo.task.result

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.maxRetries

internal class RetryCallback(
    val task: MetrixTask,
    val onMaximumReached: () -> Unit,
    val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    override fun invoke() {
        // A limit of -1 means retries never stop. With a limit of 3, attempts 0 and 1 retry, but
        // attempt 2 stops because 2 + 1 is not below 3.
        if (task.inputData.maxRetries == -1 || task.runAttemptCount + 1 < task.inputData.maxRetries) {
            task.logResult("Retry")
            completer.set(ListenableWorker.Result.Retry())
        } else {
            task.onMaximumRetriesReached()
            onMaximumReached()
        }
    }
}
