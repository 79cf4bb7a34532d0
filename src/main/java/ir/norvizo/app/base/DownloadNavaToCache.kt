/*
 * Decides whether the track navaId still needs downloading and, if so, queues it with the media3
 * download service. It counts a track as finished only when three things hold: the database entity
 * is marked downloaded, the index entry is STATE_COMPLETED, and the cache still holds non-empty
 * spans for the request's key. A finished track shows a message and disables the button. A pending
 * entry shows a queued message and stores navaId in viewModel.message. Otherwise it logs, saves
 * the download, sends an add request under a suffixed id, refreshes the playing track if it
 * matches, and registers a NavaDownloadListener.
 */
package ir.norvizo.app.base

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import ir.norvizo.R
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService

fun downloadNavaToCache(
    viewModel: BaseViewModel,
    navaId: String,
    view: View,
    context: Context,
    saveModel: Boolean,
    url: String,
    data: String?
) {
    val app = viewModel.app
    val navaEntity = viewModel.databaseDao.loadGarteRen(navaId)

    val isDownloaded = navaEntity?.isDownloaded == true

    // Prefer the manually queued download, then fall back to the plain id
    val download =
        try {
            val downloadIndex = ExoUtil.getDownloadManager(app).downloadIndex
            // The suffixed id is looked up first because requests sent further down are stored
            // under that id.
            downloadIndex.getDownload(navaId + "_download_manually")
                ?: downloadIndex.getDownload(navaId)
        } catch (e: Exception) {
            // A failure to read the index is treated like no download at all, so the track is
            // queued afresh.
            null
        }

    val hasCachedContent = download?.request?.let { request ->
        try {
            // Spans must be looked up by the same key the download wrote under: the custom cache
            // key if set, else the URI string.
            val key = request.customCacheKey ?: request.uri.toString()
            val spans = ExoUtil.getDownloadCache(app)
                .getCachedSpans(key)

            // Spans that are all zero length count as no cached content.
            spans.isNotEmpty() && spans.any { it.length > 0 }
        } catch (_: Exception) {
            false
        }
    } ?: false

    // A STATE_COMPLETED entry with no cached bytes is not counted complete, so it falls through
    // and is downloaded again.
    val isCompletedDownload = download?.state == Download.STATE_COMPLETED && hasCachedContent

    if (isDownloaded && isCompletedDownload) {
        showMessage(
            view.context,
            viewModel.app.getString(R.string.downloaded),
            null
        )
        if (view is AppCompatImageButton) {
            view.isEnabled = false
        }
        return
    }

    // Any existing download that is not failed and not counted complete is reported as queued and
    // not enqueued again. A completed one whose cache data is gone and a failed download fall
    // through and are re-added.
    if (download != null && download.state != Download.STATE_FAILED && !isCompletedDownload &&
        download.state != Download.STATE_COMPLETED
    ) {
        showMessage(
            context,
            "در صف دانلود",
            null
        )


        viewModel.message = navaId
        return
    }

    if (view is FrameLayout) {
        view.isEnabled = true
    }

    viewModel.addLog(
        LogEntity(
            "downloaded",
            0,
            listOf(LogChildModel("nava_id", navaId))
        )
    )

    viewModel.launchCoroutine { viewModel.saveNavaDownload(navaId) }

    if (saveModel) {
        viewModel.launchCoroutine { viewModel.garteRenUseCase.addDownload(navaId) }
    }

    val manualDownloadId = navaId + "_download_manually"

    val downloadRequest =
        DownloadRequest.Builder(manualDownloadId, Uri.parse(url))
            .setData(data.toString().toByteArray())
            .build()

    Log.d(
        "NavaDownloadDebug",
        "enqueueFromBaseViewModel: id=$navaId requestId=${downloadRequest.id} " +
            "url=${downloadRequest.uri}"
    )

    DownloadService.sendAddDownload(
        context,
        NavaDownloadService::class.java,
        downloadRequest,
        false
    )

    // Reload the playing track so it switches to the downloaded source
    if (MusicPlayerRemote.currentSong.id == navaId) {
        MusicPlayerRemote.refreshCurrentTrackForDownload(navaId)
    }

    ExoUtil.getDownloadManager(app).addListener(
        NavaDownloadListener(
            navaId,
            viewModel,
            context,
            view
        )
    )
}
