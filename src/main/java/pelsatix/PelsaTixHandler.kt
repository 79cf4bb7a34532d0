/*
 * Turns request outcomes into view-model state. Branches 0 to 2 write saveLiveData and branches 3
 * and above write stateLiveData. Each group reads p0 in the order Exception for no internet, then
 * SuccessModel, then HttpError.
 */
package pelsatix

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.support.pelsaTix.PelsaTixViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class PelsaTixHandler(val viewModel: PelsaTixViewModel, val branch: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (branch) {
            0 -> (p0 as (Exception)).setNoInternet<Any>(viewModel.saveLiveData)
            1 -> viewModel.saveLiveData.setValue(Success<Any>((p0 as SuccessModel<*>).value))
            // The Error carries the HttpError's throwable and null as its second argument.
            2 -> viewModel.saveLiveData.setValue(Error<Any>((p0 as HttpError).throwable, null))
            // Branch 3 handles the exception like branch 0 but targets stateLiveData.
            3 -> (p0 as (Exception)).setNoInternet<Any>(viewModel.stateLiveData)
            4 -> viewModel.stateLiveData.setValue(Success<Any>((p0 as SuccessModel<*>).value))
            else -> viewModel.stateLiveData.setValue(Error<Any>((p0 as HttpError).throwable, null))
        }
    }
}
