package ir.norvizo.app.ui.support

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.TicketParentUseCase
import ir.norvizo.domain.model.TicketChild
import ir.norvizo.domain.model.TicketParentList
import org.koin.core.component.inject

class SupportViewModel(application: Application) : BaseViewModel(application) {

    private val ticketUseCase: TicketParentUseCase by inject()

    val ticketParentsLiveData = MutableLiveData<TicketParentList>()
    val ticketChildLiveData = MutableLiveData<List<TicketChild>>()
    val ticketItemClickListener: (SupportAdapter.ModelViewHolder, Int) -> Unit = { _, _ -> }

    init {
        // observeForever has no lifecycle owner, so every update is copied into
        // ticketChildLiveData for the ViewModel's whole life.
        ticketParentsLiveData.observeForever { ticketParents ->
            ticketChildLiveData.value = ticketParents.ticket.children
        }
        // The fetch starts as soon as the ViewModel is created. The three callbacks after the
        // success one all post an empty list, so observers still receive a value.
        executeUseCaseWithDialog(
            fn = { ticketUseCase.getTicketParentList() },
            onSuccess = { ticketParents -> ticketParentsLiveData.value = ticketParents.value },
            onNoInternet = { ticketChildLiveData.value = emptyList() },
            onFailure = { ticketChildLiveData.value = emptyList() },
            onError = { ticketChildLiveData.value = emptyList() },
            checkConnection = true
        )
    }

    companion object {
        /** Binds fragment_support's list: a new adapter per result; txtMessage shows only while there are no tickets. */
        @JvmStatic
        fun loadList(recyclerView: RecyclerView, tickets: TicketParentList?, itemClick: (SupportAdapter.ModelViewHolder, Int) -> Unit, txtMessage: TextView) {
            if (tickets == null) return
            txtMessage.visibility = if (tickets.ticket.children.isEmpty()) View.VISIBLE else View.GONE
            recyclerView.adapter = SupportAdapter().apply { Supports = tickets; ticketItemClickListener = itemClick }
        }
    }
}
