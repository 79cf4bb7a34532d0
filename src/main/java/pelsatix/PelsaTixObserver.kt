/*
 * Reacts to LiveData emissions for the ticket screen. Branch 0 stores a loaded ticket into
 * ticketLiveData. Any other branch takes a Success as confirmation that a reply was sent, appends
 * a locally built TicketChild to the current ticket and re-emits it. Error values are only turned
 * into strings and discarded.
 */
package pelsatix

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.support.pelsaTix.PelsaTixViewModel
import ir.norvizo.domain.model.Ticket
import ir.norvizo.domain.model.TicketChild
import java.text.SimpleDateFormat
import java.util.Date

class PelsaTixObserver(val viewModel: PelsaTixViewModel, val branch: Int) :
    Observer<Any> {

    override fun onChanged(p0: Any) {
        when (branch) {
            0 -> {
                when (p0) {
                    is Success<*> -> viewModel.ticketLiveData.value = p0.data!!
                    is Error<*> -> p0.error.toString()
                }

            }
            else -> {
                when (p0) {
                    is Success<*> -> {
                        val liveData = viewModel.ticketLiveData
                        // This is null until a ticket has loaded, and the safe calls then skip the
                        // append.
                        val ticket = liveData.value as Ticket?
                        // Append the sent reply to the ticket's children and re-emit the ticket
                        (ticket?.children as ArrayList<TicketChild>?)?.add(
                            TicketChild(
                                SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())),
                                viewModel.description,
                                "",
                                viewModel.ticketId,
                                PelsaTixViewModel.getDeviceName() ?: "",
                                0,
                                "",
                                "",
                                viewModel.user?.id ?: ""
                            )
                        )
                        // The children list was changed in place, so the same ticket is set again
                        // to make LiveData dispatch it to observers.
                        liveData.value = liveData.value
                        (liveData.value!! as Ticket).children.size
                    }
                    is Error<*> -> p0.error.toString()
                }
            }
        }
    }
}
