/*
 * RecyclerView adapter that shows one row per VideoItems entry, each with a player view, a
 * thumbnail and download and share controls. Binding builds the row's stream URL from the item's
 * address and video id, stores it on the holder and loads the thumbnail with Glide.
 */
package ir.norvizo.app.ui.videoPlayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.data.utils.VideoStoryUrlKt.buildVideoUrl

class VideoStoryListAdapter(
    private val activity: VideoPlayerActivity,
    private val videoList: List<VideoItems>
) : RecyclerView.Adapter<VideoStoryListAdapter.VideoViewHolder>() {

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val player: PlayerView = view.findViewById(R.id.videoPlayerView)
        val thumbnail: AppCompatImageView = view.findViewById(R.id.videoThumbnail)
        val btnDownload: View = view.findViewById(R.id.btnDownload)
        val btnShare: View = view.findViewById(R.id.btnShare)
        val swipeDownLottie: View = view.findViewById(R.id.swipeDownLottie)
        /**
         * Empty until the holder is first bound, then set by onBindViewHolder from buildVideoUrl.
         */
        var videoUrl: String = ""
    }

    override fun getItemCount(): Int = videoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.video_story_player_list_item, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = videoList[position]
        println("videoUrl::"+video)
        val videoUrl = buildVideoUrl(video.address, video.videoId)
        // Overwritten on every bind, so a recycled holder always carries the URL of the item now
        // bound to it.
        holder.videoUrl = videoUrl
        println("videoUrl::"+holder.videoUrl)
        holder.thumbnail.setImageWithGlide(video.videoThumbnail, null)
    }
}
