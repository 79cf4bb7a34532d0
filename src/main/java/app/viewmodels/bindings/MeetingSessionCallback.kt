/*
 * Writes a request's outcome into state2 on the meeting session items view model, choosing the
 * cast by type code.
 */
package app.viewmodels.bindings

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class MeetingSessionCallback(private val viewModel: MeetingSessionItemsViewModel, private val type: Int) : (Any?) ->
Unit {

    override fun invoke(response: Any?) {
        // Type 0 casts to SuccessModel, 1 to HttpError and anything else to Exception. A response
        // of another class throws ClassCastException.
        when(type){
            0-> {
                viewModel.state2.value = Success<Any>((response as SuccessModel<*>).value)
            }
            1->{
                viewModel.state2.value = Error<Any>((response as HttpError).throwable, null)
            }
            else->{
                setNoInternet<Any>(response as Exception, viewModel.state2)
            }
        }

    }
}
