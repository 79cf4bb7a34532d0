/*
 * Binds playlist models to rows with rounded images for a RecyclerView. The owner must set items
 * and clickListener before the adapter is attached. Each bound row gets a click listener built
 * from this adapter, the bound position and the model.
 */
package ir.norvizo.app.ui.publicPlayList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.koin.setup.AdapterClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemPlayListBinding
import ir.norvizo.domain.model.PlayListModel

class PlayListItemAdapter :
    RecyclerView.Adapter<PlayListItemAdapter.PlayListViewHolder>() {
    /**
     * Adapter items
     */
    lateinit var items: List<PlayListModel>

    /**
     * Item click listener
     */
    lateinit var clickListener: OnPlayListItemClicked

    /**
     * Count of items
     */
    override fun getItemCount(): Int {
        // Throws UninitializedPropertyAccessException if items was never set.
        return items.size
    }

    /**
     * Vew holder setup
     */
    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        with(holder) {
            val resources = itemView.resources
            // getDimension gives the corner radius in pixels as a float, and toInt truncates it to
            // whole pixels.
            binding.playListImage.loadImage(
                items[position].image,
                400,
                radius = resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )
            val model = items[position]
            // AdapterClickListener kind 4 routes by the card's slider type; the position captured when
            // this row was bound picks the image from the view model's list.
            itemView.setOnClickListener(AdapterClickListener(this@PlayListItemAdapter, position, 4, model))
        }
    }

    /**
     * Holds the row's ItemPlayListBinding through BaseViewHolder, which onBindViewHolder reads as
     * binding.
     */
    class PlayListViewHolder(view: View) : BaseViewHolder<ItemPlayListBinding>(view)

    /**
     * Crate view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because the RecyclerView adds the row itself. Only the root view
         * is handed to the holder.
         */
        val rowPayListBinding = DataBindingUtil.inflate<ItemPlayListBinding>(
            layoutInflater, R.layout.item_play_list, parent, false
        )
        return PlayListViewHolder(rowPayListBinding.root)
    }

}
