/*
 * Feeds a horizontal RecyclerView with NavaItem cards, each showing an image and a name, with an
 * optional invisible placeholder at position 0. When the header flag is set, getItemCount adds one
 * slot and getItemViewType gives that slot a private type. onCreateViewHolder inflates an
 * invisible layout for that type, and onBindViewHolder shifts positions back by one before
 * indexing items.
 */
package ir.norvizo.app.ui.dynamicAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.domain.model.NavaItem

/**
 * Adapter for horizontal slider with optional header offset
 */
class SliderHorizontalAdapter(
    modelItem: List<NavaItem>,
    isHeader: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Differs from the default type 0 returned by super, so the header slot gets its own holder.
     */
    private val VIEW_TYPE_INVISIBLE = 100
    private var items: List<NavaItem> = modelItem
    private var hasHeader: Boolean = isHeader


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_INVISIBLE) {
            InvisibleItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_carousel_invisible_item, parent, false)
            )
        } else {
            PackageSliderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_dirge_sound, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // With a header, three items give a count of four, and position 0 is the placeholder.
        return if (hasHeader) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (hasHeader && position == 0) {
            // Invisible placeholder header
            return VIEW_TYPE_INVISIBLE
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a header, position 3 maps to items[2]. The header maps to -1 but is never indexed,
        // because its holder is not a PackageSliderViewHolder.
        val actualPosition = if (hasHeader) {
            position - 1
        } else {
            position
        }
        if (holder is PackageSliderViewHolder) {
            val item = items[actualPosition]
            holder.imageView.setImageWithGlide(item.personImage, 200)
            holder.titleView.text = item.name
            holder.itemView.setOnClickListener {
            }
        }

    }

    class PackageSliderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView =
            itemView.findViewById<AppCompatImageView>(R.id.imgZaker)
        val titleView: TextView = itemView.findViewById<TextView>(R.id.txtTitle)
    }
    class InvisibleItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
