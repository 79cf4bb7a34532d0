/*
 * Lists saved search history entries from modelList, each with a history icon and a visible remove
 * button. A title tap sends the entry's name to onSearchSubmitted. The remove button sends the
 * entry's id to onHistoryItemRemoved, so the listener decides how the list changes.
 */
package ir.norvizo.app.ui.search.evroDex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.domain.model.SearchHistory
import android.widget.ImageView
import android.widget.TextView

class SearchHistoryAdapter(
    var modelList: List<SearchHistory>,
    var pendingHistories: List<SearchHistory>,
    var clickListener: OnSearchItemClicked
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = modelList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder
        holder.itemView.run {
            val history = modelList[position]
            val btnRemoveHistoryItem = findViewById<View>(R.id.btnRemoveHistoryItem)
            val imgHistoryOrNot = findViewById<ImageView>(R.id.imgHistoryOrNot)
            val txtTitle = findViewById<TextView>(R.id.txtTitle)

            // The button and the icon are set on every bind because rows are reused and must not
            // carry over another entry's state.
            btnRemoveHistoryItem.visibility = View.VISIBLE
            imgHistoryOrNot.setImageResource(R.drawable.ic_history_gray)

            txtTitle.text = history.name

            txtTitle.setOnClickListener {
                // The listener gets only the name string, not the SearchHistory object.
                clickListener.onSearchSubmitted(history.name)
            }

            btnRemoveHistoryItem.setOnClickListener {
                // Removal is keyed by id, so entries that share a name are still removed one by
                // one.
                clickListener.onHistoryItemRemoved(history.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_search_suggestion, parent,
            false
        )

        return MyViewHolder(view)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
