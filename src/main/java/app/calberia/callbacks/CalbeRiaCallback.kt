/*
 * Routes one callback result into one of two result holders on CalbeRiaViewModel, with the branch
 * fixed by the index given at construction. Indexes 0 to 2 feed sendResult and all other indexes
 * feed reportTypesResult. Within each group, the first index hands an Exception to setNoInternet,
 * the second wraps a SuccessModel value in Success, and the third wraps an HttpError's throwable
 * and status code in Error. The argument is cast without checks, so each index must be paired with
 * its matching payload type or a ClassCastException is thrown.
 */
package app.calberia.callbacks

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.musicPlayer.calbeRia.CalbeRiaViewModel
import android.widget.Toast
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class CalbeRiaCallback(
    private val viewModel: CalbeRiaViewModel,
    private val index: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (index) {
            0 -> setNoInternet<Any>(p1 as Exception, viewModel.sendResult)
            1 -> {
                val model = p1 as SuccessModel<*>
                // Only a successful send shows this short toast, using the view model's app as
                // context, and the toast appears before sendResult changes.
                Toast.makeText(
                    viewModel.app,
                    "\u06af\u0632\u0627\u0631\u0634 \u062e\u0637\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.sendResult.setValue(Success<Any>(model.value))
            }
            2 -> {
                val error = p1 as HttpError
                viewModel.sendResult.setValue(Error<Any>(error.throwable, error.statusCode))
            }
            3 -> setNoInternet<Any>(p1 as Exception, viewModel.reportTypesResult)
            4 -> {
                val model = p1 as SuccessModel<*>
                viewModel.reportTypesResult.setValue(Success<Any>(model.value))
            }
            else -> {
                // Index 5 and every other unmatched value, including negatives, end up here, so an
                // out-of-range index is treated as a report-types HTTP error.
                val error = p1 as HttpError
                viewModel.reportTypesResult.setValue(Error<Any>(error.throwable, error.statusCode))
            }
        }
    }
}
