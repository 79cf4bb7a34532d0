/*
 * Turns a tap on a session row into an action for that session. It finds the episode at the tapped
 * position in the stored course detail, then checks its video, soundId and fileId in that order
 * and acts only on the first one present. A video opens the player activity through navigation. A
 * sound starts a one-song queue in MusicPlayerRemote and records it in currentSongList. A file is
 * handed to the system DownloadManager, which saves it under the public Downloads folder.
 */
package ir.norvizo.app.ui.training.courseDetail.sessions

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.currentSongList
import ir.norvizo.app.utils.extentions.playtimeToSeconds
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import java.io.File

class SessionViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set by SessionFragment on attach; while it or its episodes list is null, a tap does nothing.
     */
    val courseDetailLiveData = MutableLiveData<CourseDetail?>()

    val itemClickListener = ItemClickListener()

    inner class ItemClickListener {
        // position indexes courseDetail.episodes directly, so an index past the end of that list
        // makes get throw IndexOutOfBoundsException.
        fun onItemClick(view: View, position: Int, id: String) {
            val courseDetail = courseDetailLiveData.value
            val session = courseDetail?.episodes?.get(position)
            val video = session?.video
            if (video != null) {
                // The player receives an array of one item, hence start position 0, and is set to
                // stream online with downloading off. videoId falls back to video.id when null,
                // and the thumbnail reuses ftpDirectory.
                Navigation.findNavController(view).navigate(
                    R.id.videoPlayerActivity,
                    bundleOf(
                        "videoItems" to arrayOf(
                            VideoItems(
                                id = video.id,
                                title = session.name,
                                videoId = video.videoId ?: video.id,
                                videoThumbnail = video.ftpDirectory,
                                ftpDirectory = video.ftpDirectory,
                                resolutions = video.resolutions.map { resolution ->
                                    VideoItems.Resolution(
                                        resolution.width,
                                        resolution.height,
                                        resolution.filename
                                    )
                                }
                            )
                        ),
                        "position" to 0,
                        "isOnlineStream" to true,
                        "isVertical" to false,
                        "canDownload" to false
                    )
                )
            } else if (session?.soundId != null) {
                // The queue holds one Song, started at index 0. Its duration is parsed from the
                // sound's playtime string, and its URL is voicesUrl followed by soundId. The
                // artist fields come from the course's first author and are empty when there is
                // none. A set soundId with a null sound makes the !! throw.
                MusicPlayerRemote.openQueue(
                    0, listOf(
                        Song(
                            id = session.id,
                            trackNumber = 1,
                            year = 1390,
                            duration = playtimeToSeconds(session.sound!!.playtimeString),
                            data = Constant.voicesUrl + session.soundId,
                            dateModified = 5,
                            albumId = 5,
                            albumName = "",
                            artistId = courseDetail?.course?.authors?.getOrNull(0)?.id,
                            artistName = courseDetail?.course?.authors?.getOrNull(0)?.name ?: "",
                            composer = courseDetail?.course?.name,
                            title = session.name ?: "",
                            albumArtist = courseDetail?.course?.authors?.getOrNull(0)?.name ?: "",
                        )
                    ).also {
                        // Remember the started queue app-wide
                        currentSongList = it
                    }
                )
            } else if (session?.fileId != null) {
                // The remote name joins fileId and fileType, so fileId abc with type pdf requests
                // voicesUrl followed by abc.pdf.
                val url = session.fileId + "." + session.fileType
                val request = DownloadManager.Request(Uri.parse(Constant.voicesUrl + url))
                // Both mobile and Wi-Fi are allowed, including metered links, but roaming is not.
                request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                request.setTitle(session.name)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setAllowedOverMetered(true)
                request.setAllowedOverRoaming(false)

                // The Nava folder under public Downloads is made before the destination is set
                // there.
                val folder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "Nava"
                )
                if (!folder.exists()) {
                    folder.mkdir()
                }
                // The saved file is named from session.name and fileType rather than fileId, so
                // two sessions with the same name target the same path.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "Nava/" + session.name + "." + session.fileType
                )
                val downloadManager =
                    (view.context.getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
                // A failed enqueue is told to the user. The message is shown only when an id other
                // than 0 comes back.
                try {
                    val downloadId = downloadManager.enqueue(request)
                    if (downloadId != 0L) {
                        view.context.showMessage(
                            app.getString(R.string.downloading)
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception from enqueue is caught, and a fixed failure message is shown
                    // in its place.
                    view.context.showMessage("دانلود انجام نشد")
                }


            }
        }
    }

    companion object


}
