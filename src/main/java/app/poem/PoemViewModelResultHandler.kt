/*
 * Maps one result to the view model's loadingState according to kind: 0 wraps the SuccessModel
 * value in Success, 1 wraps the HttpError's throwable in Error, and any other kind hands an
 * Exception to setNoInternet. A result whose type does not match its kind fails with
 * ClassCastException.
 */
package app.poem

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.PoemViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class PoemViewModelResultHandler(
    val viewModel: PoemViewModel,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any): Unit =
        when (kind) {
            0 -> viewModel.loadingState.setValue(Success<Any>((result as SuccessModel<*>).value))
            1 -> {
                val e = result as HttpError
                viewModel.loadingState.setValue(Error<Any>(e.throwable, null))
            }

            else -> {
                val e = result as Exception
                setNoInternet<Any>(exception = e, loadingState = viewModel.loadingState)
            }
        }
}
