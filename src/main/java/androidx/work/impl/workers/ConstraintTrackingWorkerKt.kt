/*
 * Suspends until the tracker reports that a work spec's constraints are not met and returns that
 * state's reason code; every emitted state is logged first, and states of other kinds are dropped
 * until the first ConstraintsNotMet ends the wait.
 */
package androidx.work.impl.workers

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

internal val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal suspend fun WorkConstraintsTracker.awaitConstraintsNotMet(
    spec: WorkSpec
): Int {
    val state = track(spec).onEach {
        Logger.get().debug(TAG, "Constraints changed for $spec")
    }.filterIsInstance<ConstraintsState.ConstraintsNotMet>().first()
    return state.reason
}
