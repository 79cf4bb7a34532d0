/*
 * Writes one result into PoetViewModel.loadingState, with kind choosing the reading. Kind 0
 * publishes a SuccessModel's value and 1 an HttpError's throwable as an Error, and any other kind
 * passes an Exception to setNoInternet.
 */
package pelvebex

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.poet.PoetViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class PoetCallback(
    val viewModel: PoetViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(args: Any?) {
        val it = args
        when (kind) {
            0 -> {
                viewModel.loadingState.value = Success<Any>((it as SuccessModel<*>).value)
            }
            1 -> {
                viewModel.loadingState.value = Error<Any>((it as HttpError).throwable, null)
            }
            else -> {
                // This bare cast throws unless args is an Exception.
                it as Exception
                setNoInternet<Any>(it, viewModel.loadingState)
            }
        }
    }
}
