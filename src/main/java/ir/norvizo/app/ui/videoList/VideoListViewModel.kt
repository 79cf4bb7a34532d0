/*
 * Loads pages of video stories through a use case and handles the three actions the story lists
 * offer: downloading a video into a Nava folder under the public Movies directory, sharing that
 * downloaded copy, and opening the player. The adapters in this package hand
 * videoItemClickListener down to every item, so each tap ends up here. Download and share build
 * the same folder path and check the name with isInsideFolder before touching the file. Share only
 * finds a file after a download has written it.
 */
package ir.norvizo.app.ui.videoList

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
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.utils.VideoStoryUrlKt.buildVideoUrl
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.VideoStoryChildesUseCase
import ir.norvizo.domain.model.VideoListStoryModel
import ir.norvizo.domain.model.VideoStoryItem
import org.koin.core.component.inject
import videolist.listeners.VideoListResultCallback
import java.io.File

class VideoListViewModel(application: Application) : BaseViewModel(application) {
    val loadingState = MutableLiveData<Any>(Loading<Any>())
    private val videoStoryUseCase: VideoStoryChildesUseCase by inject()
    val stories = MutableLiveData<VideoListStoryModel>()
    val currentPage = 1

    /**
     * Requests page `page` of the children of story `id` with a page size of "15". Success,
     * failure and error each go to a VideoListResultCallback built with this view model and a
     * distinct index of 0, 1 or 2.
     */
    fun getVideoStories(id: String, page: String) = executeUseCase(
        fn = { videoStoryUseCase.getVideoStory(RowNavaModelRequest(id, "15", page)) },
        onSuccess = VideoListResultCallback(this, 0),
        onFailure = VideoListResultCallback(this, 1),
        onError = VideoListResultCallback(this, 2)
    )

    val videoItemClickListener: VideoStoryListItemClickListener =
        object : VideoStoryListItemClickListener {
            override fun onVideoClick(context: Context, name: String, url: String) {
                val realUrl = buildVideoUrl(url, null)
                val position = defaultPosition

                val direct = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "Nava"
                )
                // mkdir creates only the Nava level. A name that resolves outside the folder ends
                // the download here without any message.
                if (!direct.exists()) direct.mkdir()
                if (!isInsideFolder(direct, name)) return

                // The Wi-Fi and mobile flags are OR-ed, so either network may carry the download.
                // Metered links are allowed but roaming is not. The file lands at
                // Movies/Nava/<name>, which is the same path onVideoShare looks for.
                val request =
                    DownloadManager.Request(Uri.parse(realUrl))
                        .setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                        )
                        .setTitle(name)
                        .setDescription("")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(false)
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_MOVIES,
                            "Nava/$name"
                        )

                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // If enqueue throws, the exception is caught and a message is shown.
                try {
                    downloadManager.enqueue(request)
                    context.showMessage("در حال دانلود", null)
                } catch (ex: Exception) {
                    context.showMessage("دانلود انجام نشد", null)
                }
            }

            override fun onVideoShare(context: Context, name: String, url: String) {
                // Rebuilds the path the download wrote to. Sharing goes ahead only when the name
                // stays inside the folder and the file already exists.
                val filePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ).toString() + "/Nava/$name"
                val file = File(filePath)
                val folder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "Nava"
                )
                if (isInsideFolder(folder, name) && file.exists()) {
                    val uri: Uri
                    file.let {
                        // The file is exposed as a FileProvider content URI rather than a raw
                        // path. The authority must match a provider declared for the app, or
                        // getUriForFile throws.
                        uri = FileProvider.getUriForFile(
                            context,
                            "ir.norvizo.provider",
                            file
                        )
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "video/*"
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        context.startActivity(sharingIntent)
                    }
                } else {
                    app.showMessage("برای به اشتراک گذاری این استوری ابتدا باید آن را دانلود کنید", null)
                }
            }

            override fun onStoryRowClick(itemView: View, position: Int, items: List<Any?>) {
                // Every item must be a VideoStoryItem, or the cast throws. A missing first frame
                // becomes an empty thumbnail, while a missing address stays null.
                val videoItems = items.map {
                    it as VideoStoryItem
                    VideoItems(
                        id = it.id,
                        title = it.name,
                        videoId = it.videoId,
                        videoThumbnail = it.video?.firstFrame ?: "",
                        address = it.video?.address
                    )
                }
                // The player gets the whole list as an array plus the tapped position, so it can
                // start at that item. An empty list navigates nowhere.
                if (videoItems.isNotEmpty())
                    Navigation.findNavController(itemView).navigate(
                        R.id.videoPlayerActivity,
                        bundleOf(
                            "videoItems" to videoItems.toTypedArray(),
                            "position" to position
                        )
                    )
            }
        }

    init {
        loadingState.observeForever { }
    }

    companion object {
        private val defaultPosition = 0

        /**
         * Resolves both paths canonically, which removes '..' and symlinks, then requires the
         * target to sit strictly below the folder. For base /M/Nava, 'a.mp4' gives /M/Nava/a.mp4
         * and passes, but '../b.mp4' gives /M/b.mp4 and fails. The added separator also rejects a
         * sibling such as /M/Nava2.
         */
        private fun isInsideFolder(folder: File, name: String): Boolean {
            val base = folder.canonicalFile
            val target = File(base, name).canonicalFile
            return target.path.startsWith(base.path + File.separator)
        }
    }
}
