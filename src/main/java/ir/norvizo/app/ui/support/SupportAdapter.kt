/*
 * Binds the children of a TicketParentList to support ticket rows. Each row shows its subject, a
 * status label with its colour, and its creation date as a Persian calendar string. Supports must
 * be set before the RecyclerView asks for a count, because getItemCount reads it directly. A click
 * on a row reports its holder and the position it was bound at.
 */
package ir.norvizo.app.ui.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.persianDate.PersianDate
import ir.norvizo.databinding.ItemSupportBinding
import ir.norvizo.domain.model.TicketParentList
import java.text.SimpleDateFormat

class SupportAdapter : RecyclerView.Adapter<SupportAdapter.ModelViewHolder>() {

    var ticketItemClickListener: ((ModelViewHolder, Int) -> Unit)? = null
    /**
     * Reading this before it is assigned throws, so it has to be set before the adapter is
     * attached.
     */
    lateinit var Supports: TicketParentList

    override fun getItemCount(): Int {
        return Supports.ticket.children.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val model = Supports.ticket.children[position]
        holder.itemView.setOnClickListener {
            ticketItemClickListener?.invoke(holder, position)
        }
        with((holder.binding as ItemSupportBinding)) {
            // Only status 1 counts as answered; any other value, including 0 or an unknown code,
            // gets the waiting label and the other colour.
            if(model.status == 1){
                stateText.text = "پاسخ داده شده"
                stateText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_app))
            }else{
                stateText.text = "در انتظار پاسخ"
                stateText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.c249991))
            }
            titleText.text = model.subject
            // Only a leading yyyy-MM-dd is read from createdAt; parse throws if the text does not
            // start with that pattern.
            val createdDate = SimpleDateFormat("yyyy-MM-dd").parse(model.createdAt)!!
            val pd = PersianDate(createdDate)
            // month starts at 1 while monthNames starts at 0, so month 1 maps to the first name.
            val pfd = " ${pd.day} ${pd.monthNames[pd.month - 1]} ${pd.year}"
            dateText.setText(pfd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemSupportBinding>(inflater, R.layout.item_support, parent, false)
        return ModelViewHolder(binding.root)
    }

    class ModelViewHolder(view: View) : BaseViewHolder<ItemSupportBinding>(view)

}
