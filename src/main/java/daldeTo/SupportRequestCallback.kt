/*
 * One callback class whose type code picks how a support-request outcome reaches
 * viewModel.saveResult: 0 posts a no-internet state, 1 posts Success with the SuccessModel value,
 * and any other code posts Error.
 */
package daldeTo

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.support.supportRequest.SupportRequestViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class SupportRequestCallback(
    val viewModel: SupportRequestViewModel,
    val type: Int,
    ) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // p1 must match the type code; a value of another class throws ClassCastException
                // here.
                p1 as Exception
                p1.setNoInternet<Any>(viewModel.saveResult)
            }

            1 -> {
                p1 as SuccessModel<String>
                viewModel.saveResult.value = Success<Any>(p1.value)
            }

            else -> {
                p1 as HttpError
                viewModel.saveResult.value = Error<Any>(p1.throwable, null)
            }
        }
    }
}
