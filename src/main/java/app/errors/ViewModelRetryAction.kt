/*
 * Stores a use-case block and its callbacks so a retry can rerun it through
 * viewModel.executeUseCaseWithDialog with the connection check switched on.
 */
package app.errors

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result

class ViewModelRetryAction(
    val viewModel: BaseViewModel,
    val block: suspend () -> Any,
    val onFinish: () -> Unit,
    val onSuccess: (Any?) -> Unit,
    val onError: (HttpError) -> Unit,
    val result: (Exception) -> Unit,
    val type: Int,
    ) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val retried = block as suspend () -> Result<Any?>
        // Both branches make the same call with the same arguments, so type does not change what
        // runs.
        when (type) {
            0 -> {
                viewModel.executeUseCaseWithDialog(retried, onFinish, onSuccess, onError, checkConnection = true, onError = result)
            }

            else -> {
                viewModel.executeUseCaseWithDialog(retried, onFinish, onSuccess, onError, checkConnection = true, onError = result)
            }
        }
    }

}
