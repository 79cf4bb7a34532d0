/*
 * Handles the open and share clicks on one video-story row: type 0 asks the adapter's listener to
 * open the video, anything else to share it, each time passing the row's context, a file name and
 * a link.
 */
package videolist.listeners

import android.os.Build
import android.view.View
import ir.norvizo.app.ui.videoList.VideoStoryItemsListAdapter
import ir.norvizo.app.ui.videoList.VideoStoryListItemClickListener
import ir.norvizo.data.utils.VideoStoryUrlKt.normalizeVideoFileName
import ir.norvizo.domain.model.VideoStoryItem

class VideoItemDownloadClickListener(
    val item: VideoStoryItem,
    val adapter: VideoStoryItemsListAdapter,
    val holder: VideoStoryItemsListAdapter.ViewHolderVideo,
    position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val clickListener: VideoStoryListItemClickListener = adapter.onItemClickListener
                // Falls back to videoId when the item has no video or the video has no address.
                val link: String = item.video?.address ?: item.videoId
                // This branch runs on Android 10 only, where the name comes from
                // normalizeVideoFileName on the address and id. Every other version builds it from
                // item.name, so "Intro" gives "Intro.mp4".
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    clickListener.onVideoClick(
                        holder.itemView.context,
                        normalizeVideoFileName(item.video?.address, item.videoId),
                        link,
                    )
                } else {
                    clickListener.onVideoClick(
                        holder.itemView.context,
                        "${item.name}.mp4",
                        link
                    )
                }

            }
            else -> {
                val clickListener: VideoStoryListItemClickListener = adapter.onItemClickListener
                val link: String = item.video?.address ?: item.videoId
                // Uses the same link and file-name choice as the open branch, so a shared video is
                // named the same way as an opened one.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    clickListener.onVideoShare(
                        holder.itemView.context,
                        normalizeVideoFileName(item.video?.address, item.videoId),
                        link,
                    )
                } else {
                    clickListener.onVideoShare(
                        holder.itemView.context,
                        "${item.name}.mp4",
                        link
                    )
                }
            }
        }
    }
}
