/*
 * A no-argument callback that logs a "Failure" result on the task and completes the worker's
 * future with a failure result.
 */
package ir.dorravo.task.result

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask

internal class FailureCallback(
    val task: MetrixTask,
    val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    override fun invoke() {
        task.logResult("Failure")
        completer.set(ListenableWorker.Result.Failure())
    }
}
