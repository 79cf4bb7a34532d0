/*
 * Shows eulogists in a RecyclerView, each row with a rounded image and a name, and sends row
 * clicks by position to an OnEulogistItemClick. The rows come from items. The filter method
 * rebuilds items from allItems with a case-insensitive match on the name, then redraws every row.
 */
package ir.norvizo.app.ui.navaBank.eulogist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemEulogistsBinding
import ir.norvizo.domain.model.Eulogist

class GridEulogistAdapter(
    private val items: List<Eulogist>,
    private val allItems:  ArrayList<Eulogist>,
    private val onItemClick: OnEulogistItemClick,
    type:String
) : RecyclerView.Adapter<GridEulogistAdapter.GridEulogistViewHolder>() {
    class GridEulogistViewHolder(view: View) : BaseViewHolder<ItemEulogistsBinding>(view)


    override fun getItemCount(): Int {
        return items.size
    }
    fun filter(text:String){
        // The shown list is refilled in place from the full list
        val list = items as ArrayList<Eulogist>
        list.clear()
        // An empty query brings back every item of allItems.
        if(text.isEmpty()){
            list.addAll(allItems)
        } else{
            // Both sides are lowercased, so the query "AB" matches a name "xaby". Matches keep
            // their allItems order.
            val temp =text.lowercase()
            allItems.forEach {
                val tName = it.name.lowercase()
                if(tName.contains(temp)){

                    list.add(it)
                }

            }
        }
        // A full refresh is used because rows may have been added or removed anywhere in the list.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder =
        GridEulogistViewHolder(
            DataBindingUtil.inflate<ItemEulogistsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_eulogists,
                parent,
                false
            ).root
        )

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        // The position indexes the filtered items, not allItems.
        val item = items[position]
        // The corner radius dimension comes back as float pixels and is truncated to Int.
        holder.binding.H.loadImage(
            item.image,
            200,
            holder.itemView.resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
        )
        holder.binding.I.text = item.name


        // Captures the position bound here, so a recycled row reports its current index.
        holder.itemView.setOnClickListener { v ->
            onItemClick.onItemClick(v, position)

        }


    }

}
