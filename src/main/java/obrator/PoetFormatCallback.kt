/*
 * Writes one result into formatsUpdate. Kind 0 expects a SuccessModel, 1 an HttpError and any
 * other value an Exception for setNoInternet, and a mismatched args throws ClassCastException.
 */
package obrator

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.poetFormat.PoetFormatViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class PoetFormatCallback(
    val viewModel: PoetFormatViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(args: Any?) {
        val it = args
        when (kind) {
            0 -> {
                // The String type argument is erased, so only SuccessModel is checked and the
                // value's type is not.
                viewModel.formatsUpdate.value = Success<Any>((it as SuccessModel<String>).value)
            }
            1 -> {
                viewModel.formatsUpdate.value = Error<Any>((it as HttpError).throwable, null)
            }
            else -> {
                it as Exception
                setNoInternet<Any>(it, viewModel.formatsUpdate)
            }
        }
    }
}
