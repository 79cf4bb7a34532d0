/*
 * Keeps one LifecycleState per named step, plus a merged one that is completed once every step's
 * state is.
 */
package ir.dorravo.utils.common

class MultiStepLifecycleState(steps: List<String>) {
    private val states: Map<String, LifecycleState> = steps.associateWith { LifecycleState() }
    private val mergedLifecycleState = LifecycleState()

    fun complete(step: String) {
        states[step]?.complete()
        if (states.entries.all { it.value.isCompleted() }) {
            mergedLifecycleState.complete()
        }
    }

    fun wait(step: String? = null, todo: () -> Unit) {
        (step?.let { states[step] } ?: mergedLifecycleState).wait(todo)
    }
}
