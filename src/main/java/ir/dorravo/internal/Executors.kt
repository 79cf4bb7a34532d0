@file:JvmName("ExecutorsKt")

package ir.dorravo.internal

import ir.dorravo.executor.NamedThreadPoolExecutor
import ir.dorravo.executor.UiThreadExecutor
import ir.dorravo.utils.common.Time
import java.util.concurrent.ExecutorService

/**
 * The SDK's work runs on one CPU thread, so its state needs no further locking; network calls
 * run on the IO pool and listener callbacks on the main thread.
 */
internal val cpuExecutorService by lazy { NamedThreadPoolExecutor("cpu") }
private val ioExecutorService by lazy { NamedThreadPoolExecutor("io", 4) }
private val uiExecutorService by lazy { UiThreadExecutor() }

fun cpuExecutor(todo: () -> Unit) {
    cpuExecutorService.execute { todo() }
}

fun cpuExecutor(delay: Time, todo: () -> Unit) {
    cpuExecutorService.scheduleDelayed(delay, todo)
}

fun uiExecutor(todo: () -> Unit) {
    uiExecutorService.execute { todo() }
}

internal fun ioExecutor(): ExecutorService = ioExecutorService

fun ioExecutor(todo: () -> Unit) {
    ioExecutorService.execute { todo() }
}

internal fun environment(): Environment = Environment.STABLE
