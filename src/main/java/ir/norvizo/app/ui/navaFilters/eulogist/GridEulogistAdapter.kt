/*
 * Binds eulogists to grid cells and filters them by name. modelItems is the list on screen: filter
 * clears it, refills it from modelItemsCopy, and redraws everything. getItemCount and
 * onBindViewHolder both read modelItems, so they follow the latest filter. Each cell shows an
 * avatar or image and a name, and a click reports the bound position to the listener.
 */
package ir.norvizo.app.ui.navaFilters.eulogist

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
import java.util.Locale

class GridEulogistAdapter(
    val modelItems: List<Eulogist>,
    val modelItemsCopy: List<Eulogist>,
    val onEulogistItemClick: OnEulogistItemClick,
    type:String,
    val showAvatar: Boolean,
) :
    RecyclerView.Adapter<GridEulogistAdapter.GridEulogistViewHolder>() {

    // Shows the items of the full copy whose name contains the text, ignoring case
    fun filter(text: String) {
        // Needs modelItems to be an ArrayList at runtime; any other List type makes this cast
        // throw.
        val list = modelItems as ArrayList<Eulogist>
        list.clear()
        if (text.isEmpty()) {
            list.addAll(modelItemsCopy)
        } else {
            // Locale.ROOT keeps case folding independent of the device locale; the query "Ali"
            // becomes "ali" and matches the name "Hajj Ali".
            val query = text.lowercase(Locale.ROOT)
            for (eulogist in modelItemsCopy) {
                if (eulogist.name.lowercase(Locale.ROOT).contains(query)) {
                    list.add(eulogist)
                }
            }
        }
        // Any number of rows may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {
        val binding = DataBindingUtil.inflate<ItemEulogistsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_eulogists,
            parent,
            false
        )
        return GridEulogistViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return modelItems.size
    }

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        val item = modelItems[position]
        val resources = holder.itemView.resources
        holder.binding.apply {
            this.imgEulogist.loadImage(
                if (showAvatar) {
                    item.avatar

                } else {
                    item.image

                },
                200,
                resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )
            this.nameText .text = item.name
        }

        holder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound.
            onEulogistItemClick.onItemClick(holder.itemView, position)
        }
    }

    class GridEulogistViewHolder(itemView: View) :
        BaseViewHolder<ItemEulogistsBinding>(itemView)
}
