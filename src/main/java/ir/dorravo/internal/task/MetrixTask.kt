package ir.dorravo.internal.task

import androidx.work.workDataOf

/**
 * Values must be types WorkManager Data accepts, otherwise workDataOf throws.
 */
internal fun taskDataOf(vararg pairs: Pair<String, Any>) =
    workDataOf(*pairs)
