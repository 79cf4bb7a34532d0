package app.koin.setup

import ir.norvizo.app.ui.support.SupportAdapter
import ir.norvizo.app.ui.support.SupportViewModel

/** Opens the tapped ticket: hands the row to AdapterClickListener kind 10, which reads the tickets of viewModel. */
class SupportTicketClickListener(val viewModel: SupportViewModel) : (SupportAdapter.ModelViewHolder, Int) -> Unit {
    override fun invoke(holder: SupportAdapter.ModelViewHolder, position: Int) =
        AdapterClickListener(holder.bindingAdapter!!, holder, position, 10).onClick(holder.itemView)
}
