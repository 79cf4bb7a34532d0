package app.ui.lambdas

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.eulogist.weeklySession.WeeklySessionViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

/**
 * Publishes a weekly session search to stateLiveData: kind 0 takes a SuccessModel, 1 an HttpError,
 * any other kind an Exception.
 */
class WeeklySessionResultHandler(private val viewModel: WeeklySessionViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.stateLiveData.value = Success<Any>((value as SuccessModel<*>).value)
            1 -> viewModel.stateLiveData.value = Error<Any>((value as HttpError).throwable, null)
            else -> setNoInternet<Any>(value as Exception, viewModel.stateLiveData)
        }
    }
}
