/*
 * Shows PlayListModel cards in a RecyclerView, sizes each card from the full screen width at bind
 * time, and loads the model's image into the bound layout. items must be assigned before the list
 * first asks for a count, because it is lateinit and getItemCount reads it. Each bind installs a
 * new click listener that captures the adapter, the bound position and the model.
 */
package ir.norvizo.app.ui.publicPlayList.evroDex

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.koin.setup.AdapterClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.publicPlayList.OnPlayListItemClicked
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemPlayListBinding
import ir.norvizo.domain.model.PlayListModel

/** Sub play list cards, two to a row; a tap goes through AdapterClickListener kind 5. */
class PlayListItemAdapter : RecyclerView.Adapter<PlayListItemAdapter.PlayListViewHolder>() {
    lateinit var items: List<PlayListModel>
    lateinit var clickListener: OnPlayListItemClicked
    /**
     * These are the metrics of the whole screen from system resources, not of the hosting window,
     * and the card sizes below are fractions of its width.
     */
    var displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        val model = items[position]
        val widthPixels = displayMetrics.widthPixels
        // Sizes use integer division of the screen width: 1080 px gives a height of 270 and a
        // width of 540 - 60 = 480. The params are assigned back so the view lays out again with
        // them.
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            it.height = widthPixels / 4
            it.width = widthPixels / 2 - widthPixels / 18
        }
        holder.binding.playListImage.loadImage(model.image, 400, radius = holder.itemView.resources.getDimension(R.dimen.img_corner_radius_glide).toInt())
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 5, model))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayListViewHolder(
        DataBindingUtil.inflate<ItemPlayListBinding>(LayoutInflater.from(parent.context), R.layout.item_play_list, parent, false).root
    )

    class PlayListViewHolder(view: View) : BaseViewHolder<ItemPlayListBinding>(view)
}
