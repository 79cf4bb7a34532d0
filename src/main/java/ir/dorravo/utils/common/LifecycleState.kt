package ir.dorravo.utils.common

/**
 * A one-shot state: actions waiting on it run once it is completed, actions added after that run
 * right away on the caller's thread.
 */
class LifecycleState {
    private var completed = false
    private val waiting = mutableListOf<() -> Unit>()

    fun complete() {
        val toRun = synchronized(this) {
            if (completed) return
            completed = true
            waiting.toList().also { waiting.clear() }
        }
        toRun.forEach { it() }
    }

    fun wait(todo: () -> Unit) {
        synchronized(this) {
            if (!completed) {
                waiting.add(todo)
                return
            }
        }
        todo()
    }

    fun isCompleted(): Boolean = synchronized(this) { completed }
}
