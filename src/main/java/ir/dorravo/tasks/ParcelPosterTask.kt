/*
 * A work task that has the core component set its parcel poster, then passes its task result to
 * that poster, which collects the pending messages and sends them as one parcel.
 */
package ir.dorravo.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.OneTimeTaskOptions
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.messaging.parcel.ParcelPoster

/**
 * Sends the pending messages in one parcel; retried while sending fails.
 */
class ParcelPosterTask(context: Context, params: WorkerParameters) : MetrixTask(context, params) {
    internal lateinit var postOffice: ParcelPoster

    override fun perform(result: TaskResult) {
        // Has to come before postOffice is read, since the lateinit field throws until it is set.
        CoreComponentHolder.coreComponent.inject(this)
        postOffice.collectAndSendParcel(result)
    }

    object Options : OneTimeTaskOptions("metrix_parcel_poster", ParcelPosterTask::class.java)
}
