/*
 * Turns one result into a loadingState update, with kind picking the case: 0 wraps a
 * SuccessModel's value as Success, 1 wraps an HttpError's throwable as Error, and any other kind
 * passes an Exception to setNoInternet.
 */
package app.elrovel

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class ElroVelCallback(val viewModel: ElroVelViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.loadingState.setValue(Success<Any>((value as SuccessModel<*>).value))
            1 -> viewModel.loadingState.setValue(Error<Any>((value as HttpError).throwable, null))
            else -> setNoInternet<Any>((value as Exception), viewModel.loadingState)

        }
    }
}
