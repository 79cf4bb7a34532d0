/*
 * Holds the load state and the story list for the grid fragment, and supplies the click listener
 * the adapter calls for download, share and open. loadingState starts as Loading and is watched
 * from init by StateObserver, which feeds videoItems. onVideoClick queues a DownloadManager
 * download into Movies/Nava/<name>. onVideoShare looks for a file at that same path, so sharing
 * only works once a download has produced the file. onStoryRowClick converts the whole row into
 * VideoItems and opens the player at the tapped index.
 */
package ir.norvizo.app.ui.videoListStoryRows

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.videoList.VideoStoryListItemClickListener
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.utils.VideoStoryUrlKt.buildVideoUrl
import ir.norvizo.domain.interaction.VideoStoryRowChildesUseCase
import ir.norvizo.domain.model.QuameTecStoryModel
import ir.norvizo.domain.model.VideoStoryItem
import app.observers.StateObserver
import org.koin.core.component.inject
import java.io.File

class QuameTecViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts as Loading so that any observer sees a loading state before the use case reports.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    val videoStoryRowChildesUseCase: VideoStoryRowChildesUseCase by inject()
    /**
     * Has no initial value, so the fragment's grid observer does nothing until a result arrives.
     */
    val videoItems = MutableLiveData<QuameTecStoryModel>()

    val videoItemClickListener = object : VideoStoryListItemClickListener {
        override fun onVideoClick(context: Context, name: String, url: String) {
            val videoUrl = buildVideoUrl(url, null)
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "Nava"
            )
            // mkdir creates only the last folder, so this relies on the public Movies directory
            // already existing.
            if (!folder.exists())
                folder.mkdir()
            // The file name is the story name alone. onVideoShare must build exactly the same
            // Movies/Nava/<name> path to find it.
            val request = DownloadManager.Request(Uri.parse(videoUrl))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(name) // Title of the Download Notification
                .setDescription("") // Description of the Download Notification
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE) // Visibility of the download Notification
                .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                .setAllowedOverRoaming(false) // Set if download is allowed on roaming network
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_MOVIES,
                    "Nava/$name"
                )
            // If enqueue throws, a failure message is shown instead.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            try {
                // The download id that enqueue returns is discarded. The message is shown as soon
                // as the request is queued, not when the file finishes.
                downloadManager.enqueue(request)
                showMessage(context, "در حال دانلود", null)
            } catch (e: Exception) {
                showMessage(context, "دانلود انجام نشد", null)
            }
        }

        override fun onVideoShare(context: Context, name: String, url: String) {
            // Must match the download destination above. A renamed story or an unfinished download
            // leads to the else branch.
            val videoFile =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Nava/$name")
            if (videoFile.exists()) {
                // The authority string must equal the one a FileProvider declares, or
                // getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    context,
                    "ir.norvizo.provider",
                    videoFile
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "video/*"
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    uri
                )
                context.startActivity(shareIntent)
            } else {
                showMessage(
                    app,
                    "برای به اشتراک گذاری این استوری ابتدا باید آن را دانلود کنید",
                    null
                )
            }
        }

        override fun onStoryRowClick(
            itemView: View,
            position: Int,
            itemList: List<Any?>
        ) {
            // Every element is cast to VideoStoryItem, so any other type throws
            // ClassCastException. An item without video gets an empty thumbnail and a null
            // address.
            val items = itemList.map {
                it as VideoStoryItem
                VideoItems(
                    id = it.id,
                    title = it.name,
                    videoId = it.videoId,
                    videoThumbnail = it.video?.firstFrame ?: "",
                    address = it.video?.address
                )
            }.toTypedArray()
            // Passes the whole converted row plus the tapped index, so the player can start at
            // that item and move through its neighbours.
            Navigation.findNavController(itemView).navigate(
                R.id.videoPlayerActivity,
                bundleOf(
                    "videoItems" to items,
                    "position" to position
                )
            )
        }
    }

    init {
        // observeForever is not bound to any lifecycle, so StateObserver gets every state change
        // even while no fragment view exists.
        loadingState.observeForever(StateObserver(this, 2))
    }
}
