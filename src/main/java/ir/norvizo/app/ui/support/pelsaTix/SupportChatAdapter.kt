/*
 * Binds each child message of a Ticket to a chat row. It chooses one of two layouts by comparing
 * the message's userId with the current user's id. Each row also shows the creation date in the
 * Persian calendar. Both ticket and user must be assigned before the RecyclerView first asks for
 * the count or binds a row.
 */
package ir.norvizo.app.ui.support.pelsaTix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R

import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.persianDate.PersianDate
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.ItemSupportChatBinding
import ir.norvizo.domain.model.Ticket
import ir.norvizo.domain.model.UserModel

import java.text.SimpleDateFormat

class SupportChatAdapter : RecyclerView.Adapter<SupportChatAdapter.ModelViewHolder>() {

     /**
      * Reading either property before it is set throws UninitializedPropertyAccessException, and
      * getItemCount reads ticket.
      */
     lateinit var ticket : Ticket
     lateinit var user : UserModel

    companion object {

        private fun formatPersianDate(tarikh: String): String {
            // Only a leading yyyy-MM-dd part is parsed. Text that cannot be parsed at the start
            // makes parse throw ParseException.
            val georgianCalendar = SimpleDateFormat("yyyy-MM-dd").parse(tarikh)
            val persianCalendar = PersianDate(georgianCalendar)
            val year = persianCalendar.year
            val month = persianCalendar.month
            val day = persianCalendar.day
            val stringBuilder = StringBuilder()
            stringBuilder.append(" ")
            stringBuilder.append(day)
            stringBuilder.append(" ")
            // Subtracting one turns the month number into an index, so month 1 reads
            // monthNames[0]. The result has the form " day monthName year", with a leading space.
            stringBuilder.append(persianCalendar.monthNames[month - 1])
            stringBuilder.append(" ")
            stringBuilder.append(year)
            return stringBuilder.toString()
        }
    }

    override fun getItemCount(): Int {
        return ticket.children.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        with(holder.binding){
            val result = ticket.children[position]
            // Both branches set the visibility of both layouts, because a recycled holder keeps
            // whatever the previous row left.
            if (user.id == result.userId){
                supportAnswerLayout.show()
                userAnswerLayout.visibility = View.GONE
                userImage.setImageWithGlide(user.avatar, 400)
                userNameText.text = user.name
                descriptionText.text = result.description
                dateText.text = formatPersianDate(result.createdAt)
            }
            else{
                userAnswerLayout.show()
                supportAnswerLayout.visibility = View.GONE
                adminDescriptionText.text = result.description
                adminDateText.text = formatPersianDate(result.createdAt)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<ItemSupportChatBinding>(inflater, R.layout.item_support_chat, parent, false)
        return ModelViewHolder(binding.root)
    }

    class ModelViewHolder(view: View) : BaseViewHolder<ItemSupportChatBinding>(view)
}
