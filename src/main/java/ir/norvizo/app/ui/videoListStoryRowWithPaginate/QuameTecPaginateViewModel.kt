/*
 * Loads pages of video stories filtered by a single subject and handles three actions on a story
 * item: downloading it, sharing a downloaded copy and opening the player. The fragment drives
 * paging through the public page and loadingMore fields. loadVideoStories passes results to
 * QuameTecPaginateResultHandler instances built with code 0, 1 or 2 for success, failure and
 * error. Download and share use the same place, the Nava folder under the public Movies directory,
 * so sharing only finds files that the download path fetched.
 */
package ir.norvizo.app.ui.videoListStoryRowWithPaginate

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
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.videoList.VideoStoryListItemClickListener
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.utils.VideoStoryUrlKt.buildVideoUrl
import ir.norvizo.domain.interaction.search.SearchVideoStoryUseCase
import ir.norvizo.domain.model.VideoStoryItem
import app.viewmodels.bindings.ViewModelStateObserver
import quametec.QuameTecPaginateResultHandler
import org.koin.core.component.inject
import java.io.File

class QuameTecPaginateViewModel(
    application: Application
) : BaseViewModel(application) {
    /**
     * Starts in the Loading state, so observers see loading before the first response.
     * loadVideoStories sets it back to Loading each time a request starts.
     */
    val loading = MutableLiveData<ViewState<*>>(Loading<Any>())
    private val searchUseCase: SearchVideoStoryUseCase by inject()
    val stories = MutableLiveData<Any>()
    /**
     * Shared with the fragment, which increments it before each extra request; this class itself
     * never changes it.
     */
    var page = 1
    var loadingMore = false


    /**
     * The page number is sent as a string and the subject id as a one-element subject filter. For
     * example, page 3 and subject "x" become page "3" with subjects ["x"].
     */
    fun loadVideoStories(pageNumber: Int, cat: String) = executeUseCase(
        fn = {
            searchUseCase.searchVideoStoryRepository.getVideoStoryItems(
                SearchModelRequest(
                    page = pageNumber.toString(),
                    filter = SearchModelRequest.Filter(
                        subjects = listOf(cat)
                    )
                )
            )
        },
        onSuccess = QuameTecPaginateResultHandler(this, 0),
        onFailure = QuameTecPaginateResultHandler(this, 1),
        onError = QuameTecPaginateResultHandler(this, 2),
        onLoading = { loading.value = Loading<Any>() }
    )

    val videoItemClickListener = object : VideoStoryListItemClickListener {
        override fun onVideoClick(context: Context, name: String, url: String) {

            val address = buildVideoUrl(url, null)
            var videoFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "Nava"
            )
            // Creates the Nava folder so the download destination below has a parent directory.
            if (!videoFile.exists())
                videoFile.mkdir()
            val request = DownloadManager.Request(Uri.parse(address))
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
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // If enqueue throws, a failure message is shown instead of the "downloading" message.
            try{downloadManager.enqueue(request)
                showMessage(context,"در حال دانلود", null)
            }catch (e:Exception){showMessage(context, "دانلود انجام نشد", null)}

        }

        override fun onVideoShare(context: Context, name: String, url: String) {
            // Builds the same path the download writes to, Movies/Nava/<name>, so a story can only
            // be shared after it has been downloaded under that name.
            val sdcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Nava/" + name
            val file = File(sdcardPath)
            if (file.exists()) {
                // The authority must match a FileProvider declared for the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                val uri: Uri = FileProvider.getUriForFile(
                    context, "ir.norvizo.provider", file
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "video/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(shareIntent)
            } else {
                // Shows the message with the application context rather than the context passed
                // in.
                showMessage(
                    this@QuameTecPaginateViewModel.app,
                    "برای به اشتراک گذاری این استوری ابتدا باید آن را دانلود کنید",
                    null
                )
            }
        }

        override fun onStoryRowClick(itemView: View, position: Int, itemList: List<Any?>) {
            // Every list entry is cast to VideoStoryItem, so a null or any other type makes this
            // throw. A missing video gives an empty thumbnail and a null address.
            val videoItems = itemList.map {
                (it as VideoStoryItem).run {
                    VideoItems(
                        id = id,
                        title = name,
                        videoId = videoId,
                        videoThumbnail = it.video?.firstFrame ?: "",
                        address = it.video?.address
                    )

                }
            }.toTypedArray()
            // Passes the whole converted array and the tapped index, so the destination gets every
            // story of the row and not only the tapped one.
            itemView.findNavController().navigate(
                R.id.videoPlayerActivity, bundleOf(
                    "videoItems" to videoItems,
                    "position" to position
                )
            )
        }

    }

    init {
        // Observes loading for the whole life of the view model, starting before any request, so
        // it also sees the initial Loading value.
        loading.observeForever(ViewModelStateObserver(this, 6))
    }
}
