/*
 * Reacts to media3 DownloadManager events for one download, matched by downloadId with or without
 * the manual suffix. A queued download with no bytes yet shows one message, and viewModel.message
 * records which id has already been announced. On completion it marks the row's download button
 * and copies the cached spans into a public music file on a background coroutine under a shared
 * mutex. It then posts a completion notification. Completion, failure or a stop each remove this
 * listener, so it must be added to the manager beforehand and handles only one download.
 */
package ir.norvizo.app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager

import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.logViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.notification.NotificationHelper

import kotlin.random.Random
import kotlin.random.nextInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * context and view may be null, but context is force-unwrapped in the queued and completed
 * branches, so it must be non-null whenever those branches run.
 */
class NavaDownloadListener constructor(
    val downloadId: String, val viewModel: BaseViewModel, private val context: Context?,
    private val view: View?
) :
    DownloadManager.Listener {
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {

        // Events for every other download reach this listener too and are ignored.
        if (download.request.id == "${downloadId}_download_manually" || download.request.id == downloadId) {
            Log.d(
                "NavaDownloadDebug",
                "baseListener onDownloadChanged: id=${download.request.id} state=${download.state} bytes=${download.bytesDownloaded} percent=${download.percentDownloaded} stopReason=${download.stopReason} failureReason=${download.failureReason} error=${finalException?.message}"
            )
            viewModel.logViewModel()
            // Only the first queued event per id shows the message: if message already equals
            // downloadId, later queued callbacks for the same download stay silent.
            if (download.state == Download.STATE_QUEUED && download.bytesDownloaded == 0L && viewModel.message != downloadId) {
                context!!.showMessage("در صف دانلود قرار گرفت", null)
                viewModel.message = downloadId
            } else if (download.state == Download.STATE_COMPLETED && download.percentDownloaded.toInt() == 100) {

                // The button is looked up only when the view passed in is a FrameLayout.
                if (view is FrameLayout) {
                    view.findViewById<AppCompatImageButton>(R.id.imgDownload)
                        .setImageResource(R.drawable.ic_thick_white)
                }

                // The launch returns at once, so the notification and listener removal below run
                // without waiting for the copy.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val copied = withContext(Dispatchers.IO) {
                        // The mutex lives at file level on BaseViewModelKt, so copies from several
                        // listeners run one at a time.
                        BaseViewModelKt.mutex.withLock {
                            // Any exception, including a cache that is not a SimpleCache, is
                            // logged and becomes false through getOrDefault.
                            runCatching {
                                val cache = ExoUtil.getDownloadCache(viewModel.getApplication())
                                // The cache is keyed by customCacheKey when the request set one,
                                // otherwise by the request URI text.
                                val key = download.request.customCacheKey ?: download.request.uri.toString()
                                // Spans are sorted by byte position so the copy writes the file in
                                // order.
                                val spans = (cache as SimpleCache)
                                    .getCachedSpans(key)
                                    .sortedWith { a, b -> a.position.compareTo(b.position) }
                                if (spans.isEmpty()) {
                                    Log.w(
                                        "NavaDownloadDebug",
                                        "copyCompletedDownloadToPublicMusic: no spans for key=$key"
                                    )
                                    return@runCatching false
                                }
                                val requiredBytes = download.contentLength
                                val cachedBytes = spans.sumOf { span -> span.length }
                                // contentLength is unset (negative) when the size is unknown, and
                                // then the size check is skipped; with 5,000,000 expected and
                                // 4,800,000 cached, false is returned.
                                if (requiredBytes > 0 && cachedBytes < requiredBytes) {
                                    Log.w(
                                        "NavaDownloadDebug",
                                        "copyCompletedDownloadToPublicMusic: incomplete cache key=$key cached=$cachedBytes expected=$requiredBytes"
                                    )
                                    return@runCatching false
                                }
                                // The request data bytes are read as the title; null or blank data
                                // falls back to the request id.
                                val baseName = download.request.data?.let { String(it) }
                                    ?.takeIf { value -> value.isNotBlank() }
                                    ?: download.request.id
                                // Characters illegal in file names become underscores and .mp3 is
                                // appended unless present, so "a/b:c" becomes "a_b_c.mp3" while
                                // "Song.MP3" is kept.
                                val fileName = baseName
                                    .trim()
                                    .ifBlank { "nava.mp3" }
                                    .replace(Regex("[\\\\/:*?\"<>|]"), "_")
                                    .let { value ->
                                        if (value.endsWith(".mp3", ignoreCase = true)) value else "$value.mp3"
                                    }
                                // From Android Q onward the file goes through MediaStore; older
                                // versions write to the legacy music directory.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    BaseViewModel.copyCacheToMediaStore(viewModel, fileName, spans)
                                } else {
                                    BaseViewModel.copyCacheToLegacyMusicDir(viewModel, fileName, spans)
                                }
                            }.onFailure { error ->
                                Log.e("NavaDownloadDebug", "copyCompletedDownloadToPublicMusic failed", error)
                            }.getOrDefault(false)
                        }
                    }
                    Log.d(
                        "NavaDownloadDebug",
                        "copyCompletedDownloadToPublicMusic: id=${download.request.id} copied=$copied"
                    )
                }

                val notificationHelper = NotificationHelper(context!!)
                // The same request data bytes supply the notification text.
                val title = String(download.request.data)
                // Built but not attached to the notification
                Intent(notificationHelper.applicationContext, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(Random.nextInt(0 until 10000).toString())
                }
                val managerHelper = NotificationHelper(notificationHelper.applicationContext)
                // A random id keeps each completion notification separate instead of replacing an
                // earlier one.
                val notificationId = Random.nextInt()
                // Posted on the "download" channel, which must exist on Android O and later for
                // the notification to appear.
                val builder = NotificationCompat.Builder(notificationHelper.applicationContext, "download")
                    .setContentTitle("دانلود نوا به پایان رسید")
                builder.setContentText(title)
                builder.setSmallIcon(NotificationHelper.notificationIcon())
                    .setColor(ContextCompat.getColor(notificationHelper.applicationContext, R.color.yellow_app))
                    .setColorized(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(title))
                    .setSmallIcon(NotificationHelper.notificationIcon())
                    .setAutoCancel(true)
                managerHelper.notificationManager.value.notify(notificationId,
                    builder.build())
                // Removing the listener here means later events for this download, such as
                // removal, are not handled.
                downloadManager.removeListener(this)

            } else if (download.state == Download.STATE_FAILED || download.state == Download.STATE_STOPPED ) {
                // Failed or stopped downloads also detach the listener without a message or
                // notification.
                downloadManager.removeListener(this)
            }
        } else {
            return
        }
    }

}
