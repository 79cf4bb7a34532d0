/*
 * Shows the videos of one VideoPerson in a RecyclerView, with one row per entry in its video list.
 * onCreateViewHolder inflates an ItemContentListBinding row. onBindViewHolder then loads that
 * entry's cover and sets its click handler. The list comes only from the constructor argument,
 * which the adapter never replaces.
 */
package ir.norvizo.app.ui.eulogist.video

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemContentListBinding
import ir.norvizo.domain.model.VideoPerson

class ZentaTorAdapter(
    private val videoPerson: VideoPerson,
    listener: ZentaTorItemClickListener,
): RecyclerView.Adapter<ZentaTorAdapter.VideoItemViewHolder>() {

    init {
        // Ids come from getItemId, which returns the position, so a row keeps its id only while
        // the list order stays fixed.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = videoPerson.videos.videoItem.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each row gets its own view type, so RecyclerView reuses a holder only for the same position;
     * five videos give five types.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        // Reads the holder's current adapter position rather than the position argument.
        val item = videoPerson.videos.videoItem[holder.bindingAdapterPosition]
        holder.binding.apply {

            val context = holder.itemView.context

            val screenWidth = displayMetrics.widthPixels

            // covers are loaded at a fixed width, not the screen width
            contentImage.loadImage(item.cover,400,holder.itemView.resources.getDimension(R.dimen.img_corner_radius_glide).toInt())
        }

        // ActionClickListener 2 opens the video player on this video
        holder.itemView.setOnClickListener(ActionClickListener(item, 2))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ItemContentListBinding>(
            layoutInflater,
            R.layout.item_content_list,
            parent,
            false
        )
        return VideoItemViewHolder(binding.root)
    }

    private val displayMetrics = Resources.getSystem().displayMetrics

    class VideoItemViewHolder(view: View) : BaseViewHolder<ItemContentListBinding>(view)
}
