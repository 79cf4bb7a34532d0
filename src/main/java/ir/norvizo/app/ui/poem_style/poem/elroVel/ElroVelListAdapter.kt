/*
 * Shows a list of NavaItem rows that a text query can narrow. Every loaded item is kept in a full
 * list, and a second list holds only the items whose name contains the current query. addItems
 * appends a page to the full list, rebuilds the shown list and signals only the new rows.
 * filterItems rebuilds the shown list under a new query and redraws everything.
 */
package ir.norvizo.app.ui.poem_style.poem.elroVel

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewHolder
import androidx.databinding.DataBindingUtil
import ir.norvizo.R
import ir.norvizo.databinding.ItemChildListPoemBinding
import ir.norvizo.domain.model.NavaItem

class ElroVelListAdapter :
    RecyclerView.Adapter<ElroVelListAdapter.SoundListViewHolder>() {

    /**
     * The RecyclerView reads these rows; they should always equal allItems filtered by
     * currentQuery.
     */
    val displayedItems = ArrayList<NavaItem>()
    private val allItems = ArrayList<NavaItem>()
    private var currentQuery = ""

    /**
     * The match ignores case. An empty query matches every item, because contains("") is true.
     */
    private fun matchesQuery(item: NavaItem): Boolean =
        item.name.lowercase().contains(currentQuery.lowercase())

    class SoundListViewHolder(itemView: View) : BaseViewHolder<ItemChildListPoemBinding>(itemView)

    fun addItems(items: List<NavaItem>?) {
        if (items == null || items.isEmpty()) {
            return
        }

        // A copy is needed because allItems is cleared below before it is refilled. combinedItems
        // is this same list object, since apply returns its receiver.
        val existingItems = ArrayList<NavaItem>().apply {
            addAll(allItems)
        }
        val combinedItems = existingItems.apply {
            addAll(items)
        }

        displayedItems.clear()
        allItems.clear()

        displayedItems.addAll(combinedItems.filter { matchesQuery(it) })
        allItems.addAll(combinedItems)

        combinedItems.clear()

        // the new page's rows come after the rows already drawn
        val newMatchCount = items.count { matchesQuery(it) }
        // For example, with 3 rows shown and a 5-item page of which 2 match, the list grows to 5
        // and rows 3 and 4 are announced.
        notifyItemRangeInserted(displayedItems.size - newMatchCount, newMatchCount)
    }

    /**
     * currentQuery is kept, so pages added later are still filtered by it.
     */
    fun clearItems() {
        displayedItems.clear()
        allItems.clear()
    }

    /**
     * The list is rebuilt from allItems rather than from displayedItems, so widening the query
     * brings back rows that were hidden earlier.
     */
    fun filterItems(text: String) {
        displayedItems.clear()
        currentQuery = text
        displayedItems.addAll(allItems.filter { matchesQuery(it) })

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListViewHolder {
        return SoundListViewHolder(
            DataBindingUtil
                .inflate<ItemChildListPoemBinding>(LayoutInflater.from(parent.context), R.layout.item_child_list_poem, parent, false).root
        )
    }

    override fun onBindViewHolder(holder: SoundListViewHolder, position: Int) {
        val currentItem = displayedItems[position]
        holder.binding.run {
            txtSecond.text = currentItem.name
            txtThird.text = currentItem.seen.toString()
            // A comma is added before the format name only when poemFormat is non-null, and then
            // every comma becomes " | ", including commas inside description. For example, "a,b"
            // with format X shows "a | b | X".
            val reformatedText =
                currentItem.description +
                        (currentItem.poemFormat?.let { "," + it.name } ?: "")
            txtFirst.text = reformatedText.replace(",", " | ")
        }

        holder.itemView.setOnClickListener {
            Log.d("TAG", "onBindViewHolder: $it")
        }
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

}
