/*
 * Binds search entries into item_search_suggestion rows, drawing suggestions and history entries
 * differently and forwarding taps to an optional SearchItemClicked listener.
 */
package ir.norvizo.app.ui.publicPlayList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.search.SearchItemClicked
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.ItemSearchSuggestionBinding
import ir.norvizo.domain.model.SearchHistory

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, since getItemCount reads it and a lateinit
     * read before assignment throws.
     */
    lateinit var items: ArrayList<SearchHistory>

    var itemClickListener: SearchItemClicked? = null
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            val model = items[position]
            // Suggestions get the search icon with the left icon hidden; history entries get the
            // history icon with it shown.
            if (model.isSuggestion) {
                rightIcon.setImageResource(R.drawable.search_white)
                leftIcon.hide()
            } else {
                rightIcon.setImageResource(R.drawable.ic_history_gray)
                leftIcon.show()


            }
            suggestionText.text = model.name
            // Listeners are set on every bind so a recycled row reports its current model; with no
            // listener a tap does nothing.
            suggestionText.setOnClickListener { itemClickListener?.onItemClicked(model) }
            // isArrow = true tells the listener the tap came from the left icon rather than the
            // text.
            leftIcon.setOnClickListener { itemClickListener?.onItemClicked(model, isArrow = true) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): MyViewHolder {
        return MyViewHolder(
            DataBindingUtil.inflate<ItemSearchSuggestionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_suggestion,
                parent,
                false
            ).root
        )
    }

    class MyViewHolder(itemView: View) : BaseViewHolder<ItemSearchSuggestionBinding>(
        itemView
    )
}
