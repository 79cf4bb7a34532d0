package ir.norvizo.app.ui.support

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.koin.setup.SupportTicketClickListener
import app.observers2.ViewStateObserver
import app.ui.actions.ViewModelActionDispatcher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.TicketParentUseCase
import ir.norvizo.domain.model.TicketParentList
import org.koin.core.component.inject
import support.SupportHandler

class SupportViewModel(application: Application) : BaseViewModel(application) {

    private val ticketUseCase: TicketParentUseCase by inject()

    /** View states of the ticket request, written by SupportHandler. */
    val ticketParentsLiveData = MutableLiveData<Any>()
    /** The loaded tickets; ViewStateObserver kind 13 moves each Success here, and the list binds to it. */
    val ticketChildLiveData = MutableLiveData<TicketParentList>()
    val ticketItemClickListener: (SupportAdapter.ModelViewHolder, Int) -> Unit = SupportTicketClickListener(this)

    init {
        // observeForever has no lifecycle owner, so every state reaches ticketChildLiveData for the
        // ViewModel's whole life.
        ticketParentsLiveData.observeForever(ViewStateObserver(this, 13))
        // The fetch starts as soon as the ViewModel is created.
        executeUseCaseWithDialog(
            fn = { ticketUseCase.getTicketParentList() },
            onNoInternet = ViewModelActionDispatcher(this, 27),
            onSuccess = SupportHandler(this, 1),
            onFailure = SupportHandler(this, 2),
            onError = SupportHandler(this, 0),
            checkConnection = true
        )
    }

    companion object {
        /** Lists the tickets; with none, txtMessage is shown instead. A null list leaves the view as it is. */
        @JvmStatic
        @BindingAdapter("bindTickets", "bindTicketClickListener", "bindEmptyMessage")
        fun loadList(
            listView: RecyclerView,
            tickets: TicketParentList?,
            itemClickListener: (SupportAdapter.ModelViewHolder, Int) -> Unit,
            txtMessage: TextView
        ) {
            if (tickets == null) return
            txtMessage.visibility = if (tickets.ticket.children.isEmpty()) View.VISIBLE else View.GONE
            listView.adapter = SupportAdapter().apply {
                Supports = tickets
                ticketItemClickListener = itemClickListener
            }
        }
    }
}
