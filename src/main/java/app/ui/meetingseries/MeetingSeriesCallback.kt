/*
 * Routes a result into MeetingSeriesViewModel.state3, with the constructor index choosing its
 * type: 0 wraps a SuccessModel's value in Success, 1 wraps an HttpError's throwable in Error, and
 * others hand an Exception to setNoInternet.
 */
package app.ui.meetingseries

import ir.norvizo.app.base.Success
import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesViewModel
import app.errors.setNoInternet
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

// index selects the handler: 0 = success, 1 = HTTP error, anything else = exception
class MeetingSeriesCallback(val viewModel: MeetingSeriesViewModel, val index: Int) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            // A p1 that does not match the index's expected type fails the cast and throws.
            0 -> viewModel.state3.postValue(Success<Any>((p1 as SuccessModel<*>).value))
            1 -> viewModel.state3.postValue(Error<Any>((p1 as HttpError).throwable, null))
            else -> setNoInternet<Any>(p1 as Exception, viewModel.state3)
        }
    }
}
