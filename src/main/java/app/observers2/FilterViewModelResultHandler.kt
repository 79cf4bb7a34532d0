/*
 * Converts a callback result into a state on the view model's stateLiveData, with the branch fixed
 * by the constructor index. Index 0 wraps a SuccessModel's value in Success, index 1 wraps an
 * HttpError's throwable in Error, and any other index hands the Exception to setNoInternet.
 */
package app.observers2

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class FilterViewModelResultHandler(private val viewModel: FilterMeetingSessionViewModel,private val index:Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit
    = when(index)
    {
         0 ->{
             viewModel.stateLiveData.value = Success<Any>((p1 as SuccessModel<*>).value)
         }
        1->{
            viewModel.stateLiveData.value = Error<Any>((p1 as HttpError).throwable, null)
        }
        else->
        {
          (p1 as Exception).setNoInternet<Any>(viewModel.stateLiveData)
        }
    }
}
