/*
 * Runs a block of work inside an optional trace section named by mWorkerSpec, then reports the
 * outcome twice: as an Operation state posted to a LiveData and through a future completer, so
 * both see the same success or failure.
 */
package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.tracing.Trace
import androidx.work.Operation
import androidx.work.Tracer

class TracedWorkRunnable(
    val mTracer: Tracer,
    val mWorkerSpec: String,
    val mLogic: () -> Unit,
    val mLiveData: MutableLiveData<Operation.State>,
    val mCompleter: CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>
) : Runnable {

    override fun run() {
        // Read once so that endSection runs only when beginSection did, even if tracing is
        // switched on or off during the work.
        val traceEnabled = Trace.isEnabled()
        try {
            if (traceEnabled) Trace.beginSection(mWorkerSpec)
            try {
                mLogic()
                mLiveData.postValue(Operation.SUCCESS)
                mCompleter.set(Operation.SUCCESS)
            } catch (e: Throwable) {
                mLiveData.postValue(Operation.State.FAILURE(e))
                mCompleter.setException(e)
            }
        } finally {
            if (traceEnabled) android.os.Trace.endSection()
        }
    }
}
