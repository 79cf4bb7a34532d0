/*
 * Runs work on a ScheduledThreadPoolExecutor tagged with a name and reports any task failure
 * through Mlog.wtf with that name attached. Work queued through scheduleDelayed or submit is
 * wrapped in a Future, so afterExecute pulls the failure out of it. close blocks until the pool
 * has terminated.
 */
package ir.dorravo.executor

import ir.dorravo.MetrixUnhandledException
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class NamedThreadPoolExecutor(
    val name: String,
    corePoolSize: Int = 1
) : ScheduledThreadPoolExecutor(corePoolSize), AutoCloseable {

    open fun scheduleDelayed(delay: Time, f: () -> Unit) {

        schedule(Runnable { f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var caught = t
        // ScheduledThreadPoolExecutor runs every task as a Future, so t is null even when the body
        // threw. Calling get on a finished Future rethrows the failure as an ExecutionException,
        // and the isDone check keeps get from blocking on a task that has not finished.
        if (t == null && runnable is Future<*>) {
            try {
                if (runnable.isDone) runnable.get()
            } catch (ce: CancellationException) {
            } catch (ee: ExecutionException) {
                caught = ee.cause
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        if (caught != null) {
            Mlog.wtf(
                "Metrix",
                "Unhandled exception occurred in Metrix SDK",
                MetrixUnhandledException(caught),
                "Thread" to name
            )
        }
    }

    // Shuts down and waits for termination; an interrupt forces shutdownNow and is restored afterwards
    final override fun close() {
        if ((this as ExecutorService) !== ForkJoinPool.commonPool()) {
            var terminated = isTerminated
            if (!terminated) {
                shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        // One-day waits repeat until termination, and only the first interrupt
                        // triggers shutdownNow.
                        terminated = awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
