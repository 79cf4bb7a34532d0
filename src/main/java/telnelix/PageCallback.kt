/*
 * Writes one result into PageViewModel.loadingState. Kind 0 publishes a SuccessModel's value and 1
 * an HttpError's throwable, and any other kind passes an Exception to setNoInternet.
 */
package telnelix

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.rows.page.PageViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class PageCallback(
    val viewModel: PageViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(args: Any?) {
        val it = args
        when (kind) {
            0 -> {
                // The type arguments of Success, Error and setNoInternet are inferred from
                // loadingState's type.
                viewModel.loadingState.value = Success((it as SuccessModel<*>).value)
            }
            1 -> {
                viewModel.loadingState.value = Error((it as HttpError).throwable, null)
            }
            else -> {
                it as Exception
                setNoInternet(it, viewModel.loadingState)
            }
        }
    }
}
