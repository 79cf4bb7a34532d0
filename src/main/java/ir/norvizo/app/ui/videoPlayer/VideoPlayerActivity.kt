package ir.norvizo.app.ui.videoPlayer

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.VideoPlayerClickListener
import app.ui.click.ActionClickListener
import app.ui.callbacks2.VideoPlayerResultHandler
import app.ui.callbacks2.VideoPlayerRunnable
import app.ui.callbacks2.ViewModelResultHandler
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.utils.VideoStoryUrlKt
import ir.norvizo.data.utils.serverUrl
import ir.norvizo.databinding.ActivityVideoPlayerBinding

/**
 * Full-screen player for the videoItems argument. An online stream first asks the load balancer
 * for the stream address of the chosen item; other items play from their own addresses, as a
 * vertical story list when there are several.
 */
class VideoPlayerActivity : AppCompatActivity() {
    val args: VideoPlayerActivityArgs by lazy { VideoPlayerActivityArgs.fromBundle(intent.extras ?: Bundle()) }
    lateinit var binding: ActivityVideoPlayerBinding
    private val viewModel: VideoPlayerViewModel by viewModels()
    var player: ExoPlayer? = null
    var isLocked = false
    var currentVideo: VideoItems? = null
    var loadBalancerUrl: String? = null
    var initialIndex = 0
    val logTag = "VideoPlayerActivity"
    private var storyItems: List<VideoItems> = emptyList()
    private var isOnline = false

    companion object {
        @JvmField
        var initMarker = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialIndex = args.position
        binding.btnShare.setOnClickListener(VideoPlayerClickListener(this, 1))
        // The download button lists the first item's qualities when the server gives them (ActionClickListener 1).
        binding.btnDownload.setOnClickListener(ActionClickListener(1, this, binding.btnDownload))
        binding.btnClose.setOnClickListener(VideoPlayerClickListener(this, 3))
        binding.btnLock.setOnClickListener(VideoPlayerClickListener(this, 4))
        binding.btnUnLock.setOnClickListener(VideoPlayerClickListener(this, 5))
        findViewById<android.view.View>(ir.norvizo.R.id.exo_collapse).setOnClickListener(VideoPlayerClickListener(this, 7))
        val items = args.videoItems
        if (items.isEmpty()) return
        currentVideo = items[initialIndex.coerceIn(items.indices)]
        if (args.isOnlineStream) {
            // The load balancer answers with the address to stream; VideoPlayerResultHandler then
            // builds the player around it.
            viewModel.loadBalancerState.observe(this) { VideoPlayerResultHandler(this, 1).invoke(it) }
            val videoId = currentVideo!!.videoId
            viewModel.increaseViewCount(currentVideo!!.id ?: videoId)
            viewModel.executeUseCase(
                { viewModel.getLoadBalancerData(videoId) },
                ViewModelResultHandler(viewModel, 1),
                ViewModelResultHandler(viewModel, 2),
                {},
                ViewModelResultHandler(viewModel, 0)
            )
        } else {
            setupPlayerComponents(initialIndex, items, false, args.isVertical)
        }
    }

    /**
     * Plays items from index. One item, or an online stream, plays in the full-screen player;
     * several stories go to the vertical list, which snaps page by page.
     */
    fun setupPlayerComponents(index: Int, items: Array<VideoItems>, isOnlineStream: Boolean, isVertical: Boolean) {
        isOnline = isOnlineStream
        if (isOnlineStream || items.size == 1) {
            currentVideo = items[index]
            play(binding.playerVideo, urlOf(items[index], isOnlineStream))
            return
        }
        storyItems = items.toList()
        binding.playerVideo.visibility = android.view.View.GONE
        binding.recyclerViewVideoStoryItems.visibility = android.view.View.VISIBLE
        binding.recyclerViewVideoStoryItems.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewVideoStoryItems.adapter = VideoStoryListAdapter(this, storyItems)
        PagerSnapHelper().attachToRecyclerView(binding.recyclerViewVideoStoryItems)
        binding.recyclerViewVideoStoryItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onStoryPageSelected(recyclerView)
            }
        })
        // Scrolls to the first story, then selects it once the list has settled.
        Handler(Looper.getMainLooper()).post(VideoPlayerRunnable(this, 0))
    }

    /** Plays the story that fills the list now, in that row's own player view. */
    fun onStoryPageSelected(recyclerView: RecyclerView) {
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? VideoStoryListAdapter.VideoViewHolder ?: return
        currentVideo = storyItems[position]
        play(holder.player, holder.videoUrl)
    }

    private fun play(view: androidx.media3.ui.PlayerView, url: String) {
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also { player = it }
        view.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** An online stream's item already holds the stream address; stories are built from theirs. */
    private fun urlOf(item: VideoItems, isOnlineStream: Boolean): String =
        if (isOnlineStream) item.videoId else VideoStoryUrlKt.buildVideoUrl(item.address, item.videoId)

    fun shareVideo() {
        val video = currentVideo ?: return
        val text = (video.title ?: "") + "\n" + urlOf(video, isOnline)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /**
     * Downloads url, or the current video's own address when url is null, into Downloads/Nava
     * through the system download manager.
     */
    fun downloadVideo(url: String?) {
        val video = currentVideo ?: return
        val address = serverUrl(url ?: urlOf(video, isOnline))
        val request = DownloadManager.Request(Uri.parse(address))
            .setTitle(video.title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Nava/" + Uri.parse(address).lastPathSegment)
        try {
            (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            showMessage(getString(ir.norvizo.R.string.downloading))
        } catch (e: Exception) {
            showMessage("دانلود انجام نشد")
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}
