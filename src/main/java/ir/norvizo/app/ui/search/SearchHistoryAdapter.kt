/*
 * Shows search history and suggestion rows from a SearchHistory list. isSuggestion decides each
 * row's icon and whether its remove button appears. Taps on the title and on the remove button
 * both go to onHistoryItemSubmitted, and a boolean flag tells them apart.
 */
package ir.norvizo.app.ui.search

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.domain.model.SearchHistory

class SearchHistoryAdapter(
    var histories: List<SearchHistory>,
    var clickListener: OnSearchItemClicked
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = histories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder
        holder.itemView.run {
            val history = histories[position]
            val msg = "onBindViewHolder: ${history.name}"
            val imgHistoryOrNot = findViewById<ImageView>(R.id.imgHistoryOrNot)
            val btnRemoveHistoryItem = findViewById<View>(R.id.btnRemoveHistoryItem)
            val txtTitle = findViewById<TextView>(R.id.txtTitle)

            Log.d("SearchHistoryAdapter", msg)

            // Both branches set the icon and the remove button's visibility, so a recycled row
            // never keeps the state of the entry it showed before.
            if (history.isSuggestion){
                imgHistoryOrNot.setImageResource(R.drawable.search_white)
                btnRemoveHistoryItem.hide()
            } else{
                imgHistoryOrNot.setImageResource(R.drawable.ic_history_gray)
                btnRemoveHistoryItem.show()
            }

            txtTitle.text = history.name

            // Listeners are replaced on every bind, so each one always captures the entry now at
            // this position.
            txtTitle.setOnClickListener {
                // A title tap passes false as the flag. The remove button below passes true with
                // the same history object.
                clickListener.onHistoryItemSubmitted(history, false)
            }

            btnRemoveHistoryItem.setOnClickListener {
                clickListener.onHistoryItemSubmitted(history, true)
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
