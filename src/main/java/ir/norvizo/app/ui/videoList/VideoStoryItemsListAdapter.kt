/*
 * Shows one row of story videos at a size supplied by the parent adapter. It forwards three taps
 * to the shared VideoStoryListItemClickListener: the card opens the player, and two buttons
 * download or share that item's video.
 */
package ir.norvizo.app.ui.videoList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.loadImage
import ir.norvizo.databinding.ItemVideoSingleBinding
import ir.norvizo.domain.model.VideoStoryItem

class VideoStoryItemsListAdapter(
    val modelList: List<VideoStoryItem>,
    val onItemClickListener: VideoStoryListItemClickListener, position: Int,
    val itemWidth: Int,
    val itemHeight: Int
) :
    RecyclerView.Adapter<VideoStoryItemsListAdapter.ViewHolderVideo>() {
    override fun getItemCount(): Int {
        return modelList.size
    }

    /**
     * Each bind replaces all three listeners, so they always capture the item and position now
     * shown. Null names and addresses are passed on as empty strings.
     */
    override fun onBindViewHolder(holder: ViewHolderVideo, position: Int) {
        val item = modelList[position]
        holder.binding.run {

            val params = this.rootLayout.layoutParams
            nameText.text = item.name
            params.height = itemWidth
            params.width = itemHeight
            rootLayout.layoutParams = params
            loadImage(thumbnail, item.video?.firstFrame, 500)
            holder.itemView.setOnClickListener {
                // The whole list is sent with the position, so the player can page through this
                // row starting at the tapped video.
                onItemClickListener.onStoryRowClick(holder.itemView, position, modelList)
            }
            btnDownloadVideo.setOnClickListener {
                onItemClickListener.onVideoClick(
                    holder.itemView.context,
                    item.name ?: "",
                    item.video?.address ?: ""
                )
            }
            btnShare.setOnClickListener {
                onItemClickListener.onVideoShare(
                    holder.itemView.context,
                    item.name ?: "",
                    item.video?.address ?: ""
                )
            }

        }
    }

    inner class ViewHolderVideo(view: View) :
        BaseViewHolder<ItemVideoSingleBinding>(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderVideo {
        /**
         * Inflated with attachToParent set to false because RecyclerView attaches the view itself.
         */
        val view =
            DataBindingUtil.inflate<ItemVideoSingleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_video_single,
                parent,
                false
            )
        return ViewHolderVideo(view.root)
    }
}
