/*
 * Routes repository outcomes into the random sound view model. Actions 0 and 1 report an HTTP
 * error or a connectivity failure on soundResult, while 2, 3 and 4 report success, an HTTP error
 * or a connectivity failure on loadingState.
 */
package app.randomsound

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.appUpdate.RandomSoundViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.NavaItemRow

class RandomSoundResultHandler(
    val viewModel: RandomSoundViewModel,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val error = p1 as HttpError
                viewModel.soundResult.postValue(Error<Any>(error.throwable, null))
            }
            1 -> {
                val error = p1 as Exception
                setNoInternet<Any>(error, viewModel.soundResult)
            }
            2 -> {
                val success = p1 as SuccessModel<*>
                viewModel.loadingState.postValue(Success<Any>(success.value))
                // A random item from the returned row becomes the selection. It is null when the
                // row is null, its items are null or the list is empty.
                viewModel.selectedItem =
                    (success.value as NavaItemRow?)?.items?.randomOrNull()
            }
            3 -> {
                val error = p1 as HttpError
                viewModel.loadingState.postValue(Error<Any>(error.throwable, null))
            }
            else -> {
                val error = p1 as Exception
                setNoInternet<Any>(error, viewModel.loadingState)
            }
        }
    }
}
