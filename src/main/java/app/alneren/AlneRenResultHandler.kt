/*
 * Turns one result into an update of the view model's subjectsData, with the branch fixed by kind:
 * 0 unwraps a SuccessModel into Success, 1 turns an HttpError's message into Error, and any other
 * kind hands an Exception to setNoInternet.
 */
package app.alneren

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class AlneRenResultHandler(
    val viewModel: AlneRenViewModel,
    val kind: Int
) : Function1<Any, Unit> {
    /**
     * Each branch casts result, so a result of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(result: Any) {
        when (kind) {
            0 -> viewModel.subjectsData.j(Success((result as SuccessModel<*>).value))
            1 -> {
                val e = result as HttpError
                viewModel.subjectsData.j(Error(e.errorMessage, null))
            }

            else -> {
                val e = result as Exception
                setNoInternet(exception = e, viewModel.subjectsData)
            }
        }
    }
}
