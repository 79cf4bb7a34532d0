/*
 * Backs the poet list with two lists: modelItems, the rows currently shown, and allItems, the full
 * set that filtering draws from. filter rebuilds modelItems in place by case-insensitive substring
 * match and redraws every row. Binding sets each name, shows a letter header only above the first
 * row of a run of names sharing a first character, and forwards taps with the row position to the
 * PoetItemClickListener.
 */
package ir.norvizo.app.ui.poem_style.poem.poet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.ItemPoetListBinding
import ir.norvizo.domain.model.Eulogist
import java.util.ArrayList

/**
 * modelItems must be a mutable ArrayList because filter casts and clears it; allItems has to be a
 * separate list or clearing modelItems would empty it too.
 */
class PoetListAdapter(
    val modelItems: List<Eulogist>,
    private val allItems: ArrayList<Eulogist>?,
    val clickListener: PoetItemClickListener?
) : RecyclerView.Adapter<PoetListAdapter.SoundListViewHolder>() {

    private var currentLetter: String = ""

    init {
        setHasStableIds(true)
    }

    /**
     * With allItems ["Ali", "Reza"], filter("LI") searches for "li" and keeps only "Ali", while
     * filter("") restores both; a null allItems throws at the !! checks.
     */
    fun filter(text: String) {
        val filteredList = modelItems as ArrayList
        filteredList.clear()

        if (text.isEmpty()) {
            modelItems.addAll(allItems!!)
        } else {
            val lowerText = text.lowercase()

            allItems!!.forEach {
                val lowerCaseVar = it.name.lowercase()
                if (lowerCaseVar.contains(lowerText)
                ) {
                    filteredList.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Each position is its own view type, so a recycled holder is reused only for the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemPoetListBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_poet_list, parent, false)
        return SoundListViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return modelItems.size
    }

    override fun onBindViewHolder(
        holder: SoundListViewHolder,
        position: Int
    ) {
        val soundListViewHolder = holder
        val item = modelItems[position]
        val itemBinding = soundListViewHolder.binding
        val nameTv = itemBinding.poetNameText
        val letterTv = itemBinding.letterText
        nameTv.text = item.name

        val layout = itemBinding.poetLayout
        if (layout.tag != position) {
            holder.itemView.tag = position

            // The letter header appears only when the first character differs from the previous
            // item in the list. An empty name throws here.
            val previousLetter = if (position > 0) modelItems[position - 1].name.substring(0, 1) else ""
            // For "Ali", "Amir", "Bahram", "Ali" shows A, "Amir" hides its header, and "Bahram"
            // shows B; INVISIBLE keeps the header's space so names stay aligned.
            if (previousLetter == item.name.substring(0, 1))
                letterTv.visibility = View.INVISIBLE
            else {
                letterTv.show()
                currentLetter = item.name.substring(
                    0,
                    1
                )
                letterTv.text = currentLetter
            }
        }

        // The position captured here is this bind's index into modelItems, which onPoetItemClick
        // uses to look up the row.
        holder.itemView.setOnClickListener {
            clickListener?.onPoetItemClick(it, position)
        }
    }

    class SoundListViewHolder(itemView: View) : BaseViewHolder<ItemPoetListBinding>(itemView)


}
