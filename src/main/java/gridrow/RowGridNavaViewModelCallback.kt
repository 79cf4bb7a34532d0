/*
 * Turns a repository outcome into a `loadingLiveData` state, with `kind` choosing the branch: 0
 * wraps a `SuccessModel` value in `Success`, 1 turns an `HttpError` into `Error`, and any other
 * kind passes an `Exception` to `setNoInternet`.
 */
package gridrow

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class RowGridNavaViewModelCallback(
    val viewModel: RowGridNavaViewModel, val kind: Int,
) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        when (kind) {
            0 -> {
                val it = result as SuccessModel<*>
                viewModel.loadingLiveData.value = Success<Any>(it.value)
            }

            1 -> {
                val it = result as HttpError
                // `Error` gets only the throwable; its second argument is always `null` here.
                viewModel.loadingLiveData.value = Error<Any>(it.throwable, null)
            }

            else -> {
                val it = result as Exception
                setNoInternet<Any>(it, viewModel.loadingLiveData)
            }
        }
        return Unit
    }
}
