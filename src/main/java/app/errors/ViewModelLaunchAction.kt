/*
 * Stores one use-case call so it can be run again: invoking it hands the stored block, callbacks
 * and result LiveData to viewModel.executeUseCase.
 */
package app.errors

import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result

class ViewModelLaunchAction(
    val viewModel: BaseViewModel,
    val block: suspend () -> Any,
    val onSuccess: (Any?) -> Unit,
    val onHttpError: (HttpError) -> Unit,
    val onFinish: () -> Unit,
    val onException: (Exception) -> Unit,
    val result: MutableLiveData<Any>,
    ) : () -> Unit {
    override fun invoke() {
        // The cast is unchecked, so block must in fact yield a Result.
        @Suppress("UNCHECKED_CAST")
        viewModel.executeUseCase(
            block as suspend () -> Result<Any?>, onSuccess, onHttpError, onFinish, onException, stateLiveData = result,
            )
    }
}
