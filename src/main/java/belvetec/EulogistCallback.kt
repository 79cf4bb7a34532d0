/*
 * Writes one network result into soundTypeLiveData, with kind, fixed at construction, choosing how
 * args is read: 0 as a SuccessModel, 1 as an HttpError, and anything else as an Exception handed
 * to setNoInternet.
 */
package belvetec

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class EulogistCallback(
    val viewModel: EulogistViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(args: Any?) {
        val it = args
        when (kind) {
            0 -> {
                viewModel.soundTypeLiveData.value = Success<Any>((it as SuccessModel<*>).value)
            }
            1 -> {
                // The error state carries only the throwable, and its second argument is null.
                viewModel.soundTypeLiveData.value = Error<Any>((it as HttpError).throwable, null)
            }
            else -> {
                it as Exception
                setNoInternet<Any>(it, viewModel.soundTypeLiveData)
            }
        }
    }
}
