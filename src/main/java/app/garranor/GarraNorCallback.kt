/*
 * Turns the raw result of a GarraNorViewModel request into a state value on stateLiveData, and
 * callbackKind, fixed at construction, decides how the argument is read. Kind 0 unwraps a
 * SuccessModel into Success, kind 1 wraps an HttpError's throwable in Error, and every other kind
 * hands an Exception to setNoInternet.
 */
package app.garranor

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.GarraNorViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

import app.errors.setNoInternet
import kotlin.jvm.functions.Function1

/**
 * Publishes the outcome of a GarraNorViewModel request to its state live data.
 *
 * GarraNorCallback(callbackKind=0): success
 * GarraNorCallback(callbackKind=1): HTTP error
 * any other callbackKind: exception
 */
class GarraNorCallback(
    val viewModel: GarraNorViewModel,
    val callbackKind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // The argument is cast without a check, so a value whose type does not match the kind
        // throws ClassCastException.
        when (callbackKind) {
            0 -> {
                val model = value as SuccessModel<*>
                viewModel.stateLiveData.postValue(Success<Any>(model.value))
            }
            1 -> {
                val err = value as HttpError
                viewModel.stateLiveData.postValue(Error<Any>(err.throwable, null))
            }
            else -> {
                val e = value as Exception
                setNoInternet<Any>(e, viewModel.stateLiveData)
            }
        }
    }
}
