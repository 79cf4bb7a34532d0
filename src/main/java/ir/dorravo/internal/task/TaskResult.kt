/*
 * Forwards each outcome call straight to its matching callback, adding no checks.
 */
package ir.dorravo.internal.task

class TaskResult(
    private val onSuccess: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFailure: () -> Unit
) {

    fun failure() = onFailure()

    fun retry() = onRetry()

    fun success() = onSuccess()

}
