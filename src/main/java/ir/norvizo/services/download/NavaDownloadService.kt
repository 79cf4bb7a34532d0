/*
 * Runs a Media3 download service with no foreground notification, which turns download manager
 * state changes into analytics events and handles two custom cancel actions. onCreate registers
 * one DownloadManager.Listener that uses two ID sets so each download logs at most one start event
 * and one terminal event per run. onStartCommand handles the "cancel" and "cancelAll" actions
 * first and then passes every intent on to the Media3 base class. onDestroy unregisters the
 * listener that onCreate attached.
 */
package ir.norvizo.services.download

import android.app.Notification
import android.content.Intent
import android.util.Log
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import ir.norvizo.app.utils.MediaEventAnalytics
import ir.norvizo.data.database.DatabaseDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NavaDownloadService: DownloadService(DownloadService.FOREGROUND_NOTIFICATION_ID_NONE), KoinComponent {

    private val databaseDao: DatabaseDao by inject()
    /**
     * SupervisorJob keeps one failed database delete from cancelling other launched deletes on
     * this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * IDs that have logged download_start and have not yet reached a terminal or removed state, so
     * repeated DOWNLOADING callbacks do not log the start again.
     */
    private val activeDownloadIds = mutableSetOf<String>()

    /**
     * IDs that have logged a terminal event. FAILED and COMPLETED share this set, so only the
     * first of the two to arrive is logged.
     */
    private val completedDownloadIds = mutableSetOf<String>()
    /**
     * Assigned in onCreate and read by onStartCommand. Android calls onCreate before any
     * onStartCommand, so the lateinit is set by then.
     */
    private lateinit var context: NavaDownloadService
    /**
     * Guards against attaching a second listener if onCreate runs again on the same instance.
     */
    private var loggerAttached = false
    /**
     * Held so that onDestroy can remove exactly the listener that was added.
     */
    private var downloadListener: DownloadManager.Listener? = null

    companion object {
        /** Readable name of a Media3 download state, for logging. */
        private fun stateName(state: Int): String = when (state) {
            Download.STATE_QUEUED -> "QUEUED"
            Download.STATE_STOPPED -> "STOPPED"
            Download.STATE_DOWNLOADING -> "DOWNLOADING"
            Download.STATE_COMPLETED -> "COMPLETED"
            Download.STATE_FAILED -> "FAILED"
            Download.STATE_REMOVING -> "REMOVING"
            Download.STATE_RESTARTING -> "RESTARTING"
            else -> "UNKNOWN($state)"
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        ExoUtil.getDownloadNotificationHelper(this)

        if (!loggerAttached) {
            loggerAttached = true
            val listener = object : DownloadManager.Listener {
                override fun onDownloadChanged(
                    downloadManager: DownloadManager,
                    download: Download,
                    finalException: Exception?
                ) {
                    val movieID = download.request.id
                    // For example, "42_download_manually" becomes "42", while an ID without the
                    // suffix passes through unchanged.
                    val mediaId = movieID.removeSuffix("_download_manually")
                    val eventAnalytics = MediaEventAnalytics
                    val uriString = download.request.uri.toString()
                    val eventId = eventAnalytics.classifySource(uriString)
                    
                    when (download.state) {
                        Download.STATE_QUEUED,
                        Download.STATE_RESTARTING,
                        Download.STATE_DOWNLOADING -> {
                            // A new run after a terminal event, such as COMPLETED followed by
                            // RESTARTING, clears both sets, so the add below returns true and
                            // download_start is logged again.
                            if (completedDownloadIds.remove(movieID)) {
                                activeDownloadIds.remove(movieID)
                            }
                            // add returns false while the ID is already active, which suppresses
                            // duplicate start events.
                            if (activeDownloadIds.add(movieID)) {
                                eventAnalytics.logPlaybackEvent(
                                    context = this@NavaDownloadService,
                                    exoPlayerEvent = "download_start",
                                    navaId = mediaId,
                                    mediaSource = eventId
                                )
                            }
                        }

                        Download.STATE_FAILED -> {
                            // Only the first terminal callback for this run logs. A later FAILED
                            // for an ID already in the set is ignored.
                            val shouldLogFail = completedDownloadIds.add(movieID)
                            if (shouldLogFail) {
                                eventAnalytics.logPlaybackEvent(
                                    context = this@NavaDownloadService,
                                    exoPlayerEvent = "download_fail",
                                    navaId = mediaId,
                                    mediaSource = eventId,
                                    failCode = finalException?.javaClass?.simpleName ?: "download_failed",
                                    reason = eventAnalytics.describeError(finalException)
                                        ?: download.failureReason.toString()
                                )
                            }
                            activeDownloadIds.remove(movieID)
                        }

                        Download.STATE_COMPLETED -> {
                            if (completedDownloadIds.add(movieID)) {
                                eventAnalytics.logPlaybackEvent(
                                    context = this@NavaDownloadService,
                                    exoPlayerEvent = "download_success",
                                    navaId = mediaId,
                                    mediaSource = eventId,
                                    bytes = download.bytesDownloaded
                                )
                            }
                            activeDownloadIds.remove(movieID)
                        }
                    }

                    Log.d(
                        "NavaDownloadDebug",
                        "onDownloadChanged: id=${download.request.id} state=${stateName(download.state)} " +
                                "bytes=${download.bytesDownloaded} contentLength=${download.contentLength} percent=${download.percentDownloaded} " +
                                "stopReason=${download.stopReason} failureReason=${download.failureReason} uri=${download.request.uri} " +
                                "error=${finalException?.message}"
                    )
                }

                // Forgetting the ID in both sets lets a later request reusing it log fresh start
                // and terminal events.
                override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                    activeDownloadIds.remove(download.request.id)
                    completedDownloadIds.remove(download.request.id)
                    Log.d("NavaDownloadDebug", "onDownloadRemoved: id=${download.request.id} uri=${download.request.uri}")
                }
            }
            downloadListener = listener
            ExoUtil.getDownloadManager(this).addListener(listener)
        }
        Log.d("NavaDownloadDebug", "onCreate: download service started")

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        val ids = intent?.extras?.getStringArrayList("ids")
        Log.d(
            "NavaDownloadDebug",
            "onStartCommand: action=$action appId=${intent?.extras?.getString("id")} media3ContentId=${intent?.extras?.getString("content_id")} " +
                    "stopReason=${intent?.extras?.getInt("stop_reason", Integer.MIN_VALUE).let { if (it == Integer.MIN_VALUE) "n/a" else it }} ids=$ids"
        )
        when (action) {
            "cancel" -> {
                val id = intent?.extras?.getString("id")
                if (id != null){
                    Log.d("NavaDownloadDebug", "cancel: id=$id")
                    // The database delete runs asynchronously on IO and is not awaited, so it may
                    // finish before or after the removal request below.
                    scope.launch {
                        databaseDao.deleteDownload(id)
                    }
                    // The final false sends the removal without requiring the service to start in
                    // the foreground.
                    DownloadService.sendRemoveDownload(context, NavaDownloadService::class.java, id, false)
                }
            }
            "cancelAll" -> {
                // Each ID in the "ids" extra gets its own removal request. Nothing is sent when
                // that list is absent.
                if (intent?.extras != null && ids != null){
                    ids.forEach {
                        Log.d("NavaDownloadDebug", "cancelAll: removing id=$it")
                        DownloadService.sendRemoveDownload(context, NavaDownloadService::class.java, it, false)
                    }
                }
            }
        }
        // The base class still processes every intent, including the custom actions, but its
        // return value is replaced with START_STICKY.
        super.onStartCommand(intent , flags , startId)
        return START_STICKY
    }

    override fun onDestroy() {
        // Removing the listener keeps the download manager from calling back into this service
        // after it is destroyed.
        downloadListener?.let { ExoUtil.getDownloadManager(this).removeListener(it) }
        downloadListener = null
        super.onDestroy()
    }

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        TODO("Not yet implemented")
    }

    override fun getDownloadManager(): DownloadManager {
        // Called from super.onCreate, before context is set.
        return ExoUtil.getDownloadManager(this)
    }

    /**
     * With no Scheduler, Media3 restarts the service when download requirements are met only if
     * the process is still in memory.
     */
    override fun getScheduler(): Scheduler? {
        return null
    }

}
