/*
 * Shows each VideoStoryItem as a fixed-size card with its name and thumbnail, and passes taps to a
 * VideoStoryListItemClickListener. There is a single view type, built from the data-binding layout
 * item_video_single. Each bind sets the card size, image and three click handlers. Taps on a card
 * send the whole list and the position, while the download and share buttons send only that item's
 * name and address.
 */
package ir.norvizo.app.ui.videoListStoryRows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.videoList.VideoStoryListItemClickListener
import ir.norvizo.app.utils.loadImage
import ir.norvizo.databinding.ItemVideoSingleBinding
import ir.norvizo.domain.model.VideoStoryItem

/**
 * itemHeight comes before itemWidth, so callers must pass the height first.
 */
class VideoStoryRowItemsListAdapter(
    val modelList: List<VideoStoryItem>,
    val onItemClickListener: VideoStoryListItemClickListener,
    private val itemHeight: Int,
    private val itemWidth: Int
) :
    RecyclerView.Adapter<VideoStoryRowItemsListAdapter.ViewHolderVideo>() {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    inner class ViewHolderVideo(view: View) :
        BaseViewHolder<ItemVideoSingleBinding>(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderVideo {
        /**
         * attachToParent is false because RecyclerView adds the holder's view itself.
         */
        return DataBindingUtil.inflate<ItemVideoSingleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_video_single,
            parent,
            false
        ).run {
            ViewHolderVideo(root)
        }
    }

    override fun getItemCount() = modelList.size

    override fun onBindViewHolder(holder: ViewHolderVideo, position: Int) {
        with(holder) {
            // modelList never changes and no notify calls exist, so a different list needs a new
            // adapter, as the fragment creates on each result.
            val item = modelList[position]
            with(binding) {
                // The size is set on every bind, since recycled holders may come from elsewhere.
                // Reassigning layoutParams makes the view lay itself out again.
                val params = rootLayout.layoutParams
                nameText.text = item.name
                params.height = itemHeight
                params.width = itemWidth
                rootLayout.layoutParams = params
                loadImage(thumbnail, item.video?.firstFrame, 500)
                itemView.setOnClickListener {
                    // The position is captured at bind time. It stays correct because the list is
                    // fixed.
                    onItemClickListener.onStoryRowClick(itemView, position, modelList)
                }
                btnDownloadVideo.setOnClickListener {
                    // A story without video sends an empty address, which onVideoClick still tries
                    // to download.
                    onItemClickListener.onVideoClick(
                        itemView.context,
                        item.name,
                        item.video?.address ?: ""
                    )
                }
                btnShare.setOnClickListener {
                    // Only the name matters for sharing, since onVideoShare finds the file by name
                    // and not by address.
                    onItemClickListener.onVideoShare(
                        itemView.context,
                        item.name,
                        item.video?.address ?: ""
                    )
                }
            }
        }
    }
}
