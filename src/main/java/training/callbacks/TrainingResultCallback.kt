/*
 * Turns one training-request result into a loadingState value on TrainingViewModel, where type 0
 * means a success model, 1 an HTTP error and any other value an exception.
 */
package training.callbacks

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.training.training.TrainingViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class TrainingResultCallback(val viewModel: TrainingViewModel, val type: Int)
    : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // value must be a SuccessModel when type is 0, or the cast throws
                // ClassCastException.
                val result = value as SuccessModel<*>
                viewModel.loadingState.setValue(Success<Any>(result.value))
            }
            1 -> {
                val error = value as HttpError
                viewModel.loadingState.setValue(Error<Any>(error.throwable, null))
            }
            else -> {
                val error = value as Exception
                error.setNoInternet<Any>(viewModel.loadingState)
            }
        }
    }
}
