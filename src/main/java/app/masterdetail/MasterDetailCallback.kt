/*
 * Writes a request's outcome into resultLiveData on the master-detail view model, with the type
 * chosen at construction deciding how the untyped response is read.
 */
package app.masterdetail

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.training.masterDetail.MasterDetailViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class MasterDetailCallback(private val viewModel: MasterDetailViewModel, private val type: Int) : (Any?) -> Unit {


    override fun invoke(response: Any?) {
        // 0 unwraps a SuccessModel's value, 1 wraps an HttpError's throwable, and any other code
        // hands the Exception to setNoInternet.
        when (type) {
            0 -> {
                viewModel.resultLiveData.value = Success<Any>((response as SuccessModel<*>).value)
            }
            1 -> {
                viewModel.resultLiveData.value = Error<Any>((response as HttpError).throwable, null)
            }
            else -> {
                setNoInternet<Any>(response as Exception, viewModel.resultLiveData)
            }
        }
    }
}
