/*
 * Runs a suspending block and catches any Exception it throws, so none reaches the caller.
 */
package ir.norvizo.app.base

suspend fun BaseViewModel.executeUseCaseBlockOnly(
    block: suspend () -> Unit
) {
    try {
        block.invoke()

    } catch (e: Exception) {
        e.message
    }

}
