package ir.dorravo.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.PeriodicTaskOptions
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.utils.common.Time

/**
 * Fetches the SDK settings from the server into the config store.
 */
class ConfigFetchTask(context: Context, params: WorkerParameters) : MetrixTask(context, params) {

    override fun perform(result: TaskResult) {
        CoreComponentHolder.coreComponent.metrixConfig().fetchConfig(result)
    }

    /** Runs the fetch every [interval]. */
    class Periodic(interval: Time) : PeriodicTaskOptions("metrix_config_fetch", ConfigFetchTask::class.java, interval)
}
