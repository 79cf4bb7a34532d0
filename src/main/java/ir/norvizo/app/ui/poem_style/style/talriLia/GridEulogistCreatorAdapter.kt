/*
 * Shows a list of Eulogist entries as item_eulogists rows in a RecyclerView, with each row's image
 * and name, and a click listener that carries the item. items has no default value, so it must be
 * assigned before the RecyclerView asks for getItemCount. Reading an unset lateinit throws.
 */
package ir.norvizo.app.ui.poem_style.style.talriLia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemEulogistsBinding
import ir.norvizo.domain.model.Eulogist
import android.view.View

class GridEulogistCreatorAdapter :
    RecyclerView.Adapter<GridEulogistCreatorAdapter.GridEulogistViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger the refresh.
     */
    lateinit var items:List<Eulogist>





    class GridEulogistViewHolder(view: View) :
        BaseViewHolder<ItemEulogistsBinding>(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemEulogistsBinding>(
            LayoutInflater.from(parent.context), R.layout.item_eulogists, parent, false
        )
        return GridEulogistViewHolder(itemBinding.root)
    }

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        // The RecyclerView only passes positions below getItemCount, which is items.size, so this
        // index stays in range.
        val item = items[position]
        holder.binding.apply {
            imgEulogist.loadImage(item.image,
            radius = 20,scale = 200)
            nameText.text=item.name

        }
        // a style creator opens the styles of that person
        holder.itemView.setOnClickListener(ActionClickListener(item, 22))
    }

    override fun getItemCount(): Int = items.size

}
