/*
 * Writes the outcome of the ticket-parents request into ticketParentsLiveData. Branch 0 expects a
 * no-internet Exception, 1 a SuccessModel whose value is wrapped in Success, and any other branch
 * an HttpError.
 */
package support

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.support.SupportViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class SupportHandler(val viewModel: SupportViewModel, val branch: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (branch) {
            0 -> (p0 as (Exception)).setNoInternet<Any>(viewModel.ticketParentsLiveData)
            1 -> {
                // A p0 of the wrong type throws ClassCastException here.
                val model = p0 as SuccessModel<*>
                viewModel.ticketParentsLiveData.setValue(Success<Any>(model.value))
            }
            else -> viewModel.ticketParentsLiveData.setValue(Error<Any>((p0 as (HttpError)).throwable, null))
        }
    }
}
