/*
 * Routes activation outcomes into two LiveData fields by type code: 0 and 1 feed
 * resendEnabledLiveData with an HttpError or a no-internet state, while 2, 3 and any other code
 * feed errorLiveData with a no-internet state, Success or Error.
 */
package zensaLix

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class ActiveCodeErrorCallback(val viewModel: ActiveCodeViewModel, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as HttpError
                viewModel.resendEnabledLiveData.value = Error<Any>(p1.throwable, null)
            }

            1 -> {
                p1 as Exception
                p1.setNoInternet(viewModel.resendEnabledLiveData)
            }

            2 -> {
                p1 as Exception
                p1.setNoInternet(viewModel.errorLiveData)
            }

            3 -> {
                // Code 3 expects a SuccessModel carrying a String, and that string becomes the
                // Success payload.
                p1 as SuccessModel<String>
                viewModel.errorLiveData.value = Success<Any>(p1.value)
            }

            else -> {
                p1 as HttpError
                viewModel.errorLiveData.value = Error<Any>(p1.throwable, null)
            }
        }
    }
}
