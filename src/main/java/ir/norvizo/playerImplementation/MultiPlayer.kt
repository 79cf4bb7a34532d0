/*
 * Wraps one ExoPlayer for the music service and loads one track at a time, rebuilding the player
 * whenever a track needs a different ExoUtil data source factory, chosen from its download state
 * and a cache-bypass flag. setDataSource resets the per-track state and hands off to
 * setDataSourceImpl, which picks a completed download, a bundled asset or a remote URL, logs
 * play_start and prepares the player; start and stop drive playback after that. A single listener,
 * moved onto each rebuilt player, turns player callbacks into listening-time accounting, play
 * success and failure events, queue top-ups near the end of the queue, and a limited number of
 * error retries. Delayed retries run on the main looper and capture a session token that
 * setDataSource and stop increment, so a retry scheduled before a track change or a stop does
 * nothing.
 */
package ir.norvizo.playerImplementation

import android.content.Intent
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import com.google.common.collect.ImmutableList
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import ir.norvizo.app.utils.MediaEventAnalytics
import ir.norvizo.app.utils.OfflineMediaResolver
import ir.norvizo.app.utils.classifyFailure
import ir.norvizo.app.utils.isPlayableSource as isPlayableAudioSource
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.AddLogUseCase
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.model.toSongList
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.models.isPlayable
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.PreferenceUtil
import ir.norvizo.services.download.ExoUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID
import java.util.concurrent.TimeUnit

class MultiPlayer(private val context: MusicService) : KoinComponent {
    private var playbackState = Player.STATE_IDLE
    /**
     * True while a queue top-up request started from the buffering callback is still running.
     */
    private var preloadStarted = false
    /**
     * Counts retries for the current track across both the offline-wait path and the connected
     * retry path. Only setDataSource resets it, so reloads through setDataSourceImpl keep counting
     * toward MAX_RECOVERY_ATTEMPTS.
     */
    private var recoveryAttempts = 0
    /**
     * Incremented by setDataSource and stop. Delayed retry runnables compare their captured copy
     * against it and return early if it changed.
     */
    private var sessionToken = 0L
    /**
     * Set after a cache-related failure. While it is set, cacheModeFor returns 2 and
     * setDataSourceImpl ignores completed downloads. Each new setDataSource clears it.
     */
    private var bypassCache = false
    /**
     * These elapsed-realtime marks feed only the startup timing logs. bufferingStartedAt is zeroed
     * on each prepare, so only the first buffering phase after a prepare is timed.
     */
    private var prepareStartedAt = 0L
    private var bufferingStartedAt = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    private var lastError: Exception? = null
    /**
     * playLogPending means a play_success is still owed for this attempt, and playStartLogged
     * means play_start was already sent. When both are true, cancelPlayEvent reports play_cancel.
     */
    private var playLogPending = false
    private var playStartLogged = false
    private var playStartLoggedAt = 0L
    /**
     * All four ids receive the same UUID at play_start, but each is cleared at a different point.
     * This lets consumption events keep an id after the play event ids are gone.
     */
    private var playEventId: String? = null
    private var failEventId: String? = null
    private var playSessionId: String? = null
    private var consumptionEventId: String? = null
    /**
     * Origin of the current media as sent with analytics: "download_cache" for completed
     * downloads, otherwise the value from MediaEventAnalytics.classifySource. The error handler
     * treats "network" specially when the device is offline.
     */
    private var source = "other"
    /**
     * Starts as "startup" and becomes "during_playback" once playback first begins.
     * reportPlayFailure maps it to the failStage it sends.
     */
    private var playbackPhase = "startup"
    private var failureReported = false
    private var failureLogged = false
    private var fallbackLogged = false
    /**
     * Milliseconds of the current track's listening time already reported as content_consumption.
     * logConsumption only reports time above this value.
     */
    private var consumedMillis = 0L

    private val consumptionHandler = Handler(Looper.getMainLooper())
    /**
     * Ticks once a second while playing. It reschedules itself only while isPlaying, so the loop
     * ends on its own after a pause. logConsumption only emits once a whole 30 second block has
     * built up.
     */
    private val consumptionRunnable: Runnable = object : Runnable {
        override fun run() {
            logConsumption("heartbeat", true)
            if (getPlayer().isPlaying) {
                consumptionHandler.postDelayed(this, 1_000L)
            }
        }
    }

    /**
     * Fire-and-forget write of a LogEntity on an IO coroutine. It is skipped while the current
     * song id is "-1", and any error, synchronous or inside the coroutine, is swallowed.
     */
    private fun logAnalytics(
        record: String,
        params: List<LogChildModel>
    ) {
        try {
            val paramsMap = params.associate { it.k to it.v }
            Log.d(TAG, "Analytics record=$record params=$paramsMap")
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                if (MusicPlayerRemote.currentSong.id != "-1") {
                    addLogUseCase.addLog(LogEntity(record, 0, params))
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Sends play_cancel only for an attempt whose play_start was logged but whose play_success has
     * not arrived. It then clears that attempt's ids so nothing more is reported for it.
     */
    private fun cancelPlayEvent(reason: String) {
        if (playLogPending && playStartLogged) {
            MediaEventAnalytics.logPlaybackEvent(
                context, "play_cancel", navaId, source, null, null, null, null, playEventId, reason
            )
            playLogPending = false
            playStartLogged = false
            playEventId = null
            playSessionId = null
        }
    }

    /**
     * Reports play_fail at most once per attempt (guarded by failureLogged), and only after
     * play_start has created playSessionId. Any playbackPhase other than "startup" or "qualified"
     * is sent as "during_playback".
     */
    private fun reportPlayFailure(reason: String, detail: String?) {
        val eventId = playSessionId
        if (eventId != null && !failureLogged && !fallbackLogged) {
            val phase = when (playbackPhase) {
                "startup" -> "startup"
                "qualified" -> "qualified"
                else -> "during_playback"
            }
            MediaEventAnalytics.logPlaybackEvent(
                context, "play_fail", navaId, source, reason, detail,
                playbackAttemptId = eventId, failStage = phase, error = lastError
            )
            playLogPending = false
            playStartLogged = false
            playEventId = null
            failEventId = null
            failureLogged = true
        }
    }

    /**
     * Reports newly played time for the current track. Played time is closed segments plus the
     * open segment, minus what was already claimed, rounded down. For example, with delta 75,400
     * ms, a heartbeat (partialAllowed true) claims 60 s and a pause or stop (false) claims 75 s.
     * consumedMillis advances only by the claimed amount.
     */
    private fun logConsumption(reason: String, partialAllowed: Boolean) {
        val currentPlaying = playbackStartedAt != 0L && getPlayer().isPlaying
        val activeTime = if (currentPlaying) {
            SystemClock.elapsedRealtime() - playbackStartedAt
        } else {
            0L
        }
        val totalPlayed = (accumulatedPlayMillis + activeTime).coerceAtLeast(0L)
        val delta = (totalPlayed - consumedMillis).coerceAtLeast(0L)
        // Heartbeats only claim whole 30 second blocks
        val claimableMillis = if (partialAllowed) {
            (delta / 30_000L) * 30_000L
        } else {
            delta / 1_000L * 1_000L
        }
        val seconds = claimableMillis / 1_000L
        // Returning before consumedMillis changes keeps the unclaimed remainder, such as the 15.4
        // s left after a 60 s heartbeat claim, for the next call.
        if (seconds <= 0L || navaId.isBlank()) return
        consumedMillis += seconds * 1_000L
        val eventId = consumptionEventId ?: playSessionId
        val position = (getPlayer().currentPosition.coerceAtLeast(0L) / 1_000L)
        // ExoPlayer reports an unknown duration as a negative value, and that is sent as 0.
        val duration = (getPlayer().duration.takeIf { it >= 0L } ?: 0L) / 1_000L
        MediaEventAnalytics.logContentConsumption(
            context,
            navaId,
            source,
            eventId,
            seconds,
            position,
            duration,
            reason,
            "audio"
        )
        Log.d(TAG, "event=content_consumption navaId=$navaId seconds=$seconds reason=$reason")
    }

    private fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    /**
     * Koin resolves these lazily on first access, not during construction.
     */
    private val getRowNavaUseCase by inject<RowNavaUseCase>()
    private val searchUseCase by inject<SearchUseCase>()
    private val addLogUseCase by inject<AddLogUseCase>()
    private val sharedPreferences by inject<SharedPreferences>()
    private val connectivity by inject<Connectivity>()
    /**
     * Used only when a track ends, to take a wake lock and message the service's playback handler.
     * A null value skips both.
     */
    var serviceRef: MusicService? = null
    val playingState = ObservableBoolean(false)
    /**
     * Built during construction with cacheMode 0, which matches the cacheMode field's starting
     * value. switchPlayer releases the old instance and replaces it, so any outside reference
     * points at a released player after a switch.
     */
    var player = buildPlayer(cacheMode = 0)
        private set
    /**
     * True only when the last setDataSourceImpl call queued and prepared a media item. stop and a
     * recovery wait abandoned on pause set it to false.
     */
    var isInitialized: Boolean = false
        private set
    /**
     * Path and id of the current track as last passed to setDataSourceImpl. Error recovery reloads
     * from these, and a case retry can rewrite sourcePath.
     */
    private var sourcePath = ""
    private var navaId = ""
    private var cacheMode = 0
    private var retryCounter = 0
    /**
     * playbackStartedAt marks the start of the current playing segment, or is 0 when there is
     * none. accumulatedPlayMillis sums closed segments, and the two together give the track's
     * listening time.
     */
    private var playbackStartedAt = 0L
    private var accumulatedPlayMillis = 0L
    /**
     * Becomes non-null once any track has been prepared. setDataSourceImpl uses it to decide
     * whether a previous track has listen-time to log.
     */
    private var preparedNavaId: String? = null
    private val playerBuilder: ExoPlayer.Builder = ExoPlayer.Builder(context)

    @JvmName("currentPlayer")
    private fun getPlayer(): ExoPlayer {
        return player
    }

    /**
     * Buffers 60 to 120 s ahead. Playback starts after 500 ms is buffered, or 1 s after a
     * rebuffer. cacheMode 1 reads through ExoUtil's cache factory, 2 through its upstream factory,
     * and any other value through the playback factory.
     */
    private fun buildPlayer(cacheMode: Int): ExoPlayer {
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs        = */ 60_000,
                /* maxBufferMs        = */ 120_000,
                /* bufferForPlaybackMs         = */ 500,
                /* bufferForPlaybackAfterRebufferMs = */ 1_000
            )
            .build()
        val dataSourceFactory = when (cacheMode) {
            1 -> ExoUtil.provideCacheDataSourceFactory(context)
            2 -> ExoUtil.provideUpstreamDataSourceFactory(context)
            else -> ExoUtil.providePlaybackDataSourceFactory(context)
        }
        return ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory()),
            )
            .build()
    }

    /**
     * 2 when the cache is being bypassed after a failure, 1 when a completed download with cached
     * bytes exists, otherwise 0.
     */
    private fun cacheModeFor(navaId: String): Int {
        if (bypassCache) return 2
        return if (findCompletedDownload(navaId) != null) 1 else 0
    }

    /**
     * Rebuilds the player only when the mode actually changes, so consecutive tracks with the same
     * mode reuse one player.
     */
    private fun ensurePlayerCacheModeFor(navaId: String) {
        val desired = cacheModeFor(navaId)
        if (cacheMode != desired) {
            Log.d(TAG, "ensurePlayerCacheModeFor: navaId=$navaId mode=$desired")
            switchPlayer(desired)
        }
    }

    /**
     * The old player is released and a new one built. The listener must be moved across, or
     * callbacks from the new player would be lost. Anything loaded on the old player is gone, so
     * callers load media afterwards.
     */
    private fun switchPlayer(cacheMode: Int) {
        this.cacheMode = cacheMode
        val previousListener = listener
        getPlayer().removeListener(previousListener)
        getPlayer().release()
        player = buildPlayer(cacheMode)
        getPlayer().addListener(previousListener)
    }

    /**
     * The single callback sink for whichever player is current. It drives timing logs, listening
     * segments, play events, queue top-ups and error recovery.
     */
    private val listener: Player.Listener = object : Player.Listener {
        override fun onEvents(
            player: Player,
            events: Player.Events
        ) {
        }

        override fun onPlaybackStateChanged(state: Int) {
            playbackState = state
            // Only the first buffering after a prepare sets the timestamp, because prepare resets
            // it to 0.
            if (state == Player.STATE_BUFFERING) {
                if (bufferingStartedAt == 0L) {
                    bufferingStartedAt = SystemClock.elapsedRealtime()
                    Log.d(TAG, "bufferingStart: navaId=$navaId elapsedSincePrepare=${bufferingStartedAt - prepareStartedAt}ms")
                }
                // Only preload if this is the last song or near it
                val currentIndex = MusicPlayerRemote.queue
                    .indexOf(MusicPlayerRemote.currentSong)
                // Triggers when the current song is last or second to last. With 10 songs, index 8
                // gives 10 <= 10 and fetches, while index 7 gives 10 <= 9 and does not. A song
                // missing from the queue yields index -1, which only a one-song queue passes.
                if (MusicPlayerRemote.queue.isNotEmpty() &&
                    MusicPlayerRemote.queue.size <= currentIndex + 2
                    && !preloadStarted
                ) {
                    // Set before launching so repeated buffering events do not start parallel
                    // fetches. It is cleared when the request has ended, whatever its result.
                    preloadStarted = true
                    try{
                        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                            Log.w(TAG, "Preload failed", e)
                        }).launch {
                            // The stored query names the page to fetch next. After a non-empty
                            // playable result, its page is advanced by one and saved back.
                            if (getPreferences().getString("lastPlayListType") == "search") {
                                val request = Gson().fromJson(
                                    getPreferences().getString("searchLastQuery"),
                                    SearchModelRequest::class.java
                                )
                                // If the stored query is missing or cannot be parsed, this throws,
                                // and the coroutine's exception handler only logs it.
                                // invokeOnCompletion still clears preloadStarted.
                                val result = searchUseCase.search(request!!)
                                if (result is Success) {
                                    val model: PaginationSearchModel? = result.data
                                    val songs = model?.itemList?.toSongList()?.filter { it.isPlayable() }
                                    if (!songs.isNullOrEmpty()) {
                                        request.page = (request.page.toInt() + 1).toString()
                                        getPreferences().putString("searchLastQuery", Gson().toJson(request))
                                        // The queue is appended on the main looper, and then a
                                        // queuechanged broadcast is sent.
                                        Handler(Looper.getMainLooper()).post {
                                            (MusicPlayerRemote.queue as ArrayList<Song>).addAll(songs)
                                            MusicPlayerRemote.musicService?.broadcastChange("ir.norvizo.music.queuechanged")
                                        }
                                    }
                                }
                            } else if (getPreferences().getString("lastPlayListType") == "row") {
                                // Row playlists rebuild the request from the four stored row
                                // values. lastPageNumberRow is incremented only when the fetch
                                // returns playable songs.
                                val slug = getPreferences().prefs.getString("lastSlugRow", "")!!
                                val page = getPreferences().prefs.getString("lastPageNumberRow", "")!!
                                val sort = getPreferences().prefs.getString("lastSortRow", "")!!
                                val order = getPreferences().prefs.getString("lastOrderRow", "")!!
                                val request = RowNavaModelRequest(slug = slug, page = page, order = order, sort = sort)
                                val result = getRowNavaUseCase.execute(request)
                                if (result is Success) {
                                    val row: NavaItemRow? = result.data
                                    val songs = row?.items?.toSongList()?.filter { it.isPlayable() }
                                    if (!songs.isNullOrEmpty()) {
                                        val preferences = getPreferences()
                                        val lastPage = getPreferences().prefs.getString("lastPageNumberRow", "")!!
                                        preferences.setLastPageNumberRow((lastPage.toInt() + 1).toString())
                                        Handler(Looper.getMainLooper()).post {
                                            (MusicPlayerRemote.queue as ArrayList<Song>).addAll(songs)
                                            MusicPlayerRemote.musicService?.broadcastChange("ir.norvizo.music.queuechanged")
                                        }
                                    }
                                }
                            }
                        }.invokeOnCompletion { preloadStarted = false }
                    }
                    catch (e:Exception){}
                }

            } else if (state == Player.STATE_READY) {
                // Elapsed values print -1 when no prepare or buffering start was recorded.
                val readyAt = SystemClock.elapsedRealtime()
                Log.d(
                    TAG,
                    "ready: navaId=$navaId" +
                        " elapsedSincePrepare=${if (prepareStartedAt > 0L) readyAt - prepareStartedAt else -1L}ms" +
                        " elapsedSinceBuffering=${if (bufferingStartedAt > 0L) readyAt - bufferingStartedAt else -1L}ms" +
                        " bufferedMs=${player.totalBufferedDuration - player.currentPosition}",
                )
                // Marks the start of a listening segment when the player becomes ready while playing.
                if (getPlayer().isPlaying) playbackStartedAt = SystemClock.elapsedRealtime()

            } else if (state == Player.STATE_ENDED) {
                // Flushes the rest of the track's time in whole seconds before the service is told
                // the track ended.
                logConsumption(reason = "playback_ended", partialAllowed = false)
                player.equals(playerBuilder)
                // Holds a 30 second wake lock so the message to the service's playback handler is
                // handled even if the device would otherwise sleep.
                serviceRef?.run {
                    wakeLock?.acquire(30000)
                    playbackHandler!!.sendEmptyMessage(1)
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // The first start after play_start becomes play_success. Startup time is measured
                // from the moment play_start was logged.
                if (playLogPending) {
                    val startupMillis = SystemClock.elapsedRealtime() - playStartLoggedAt
                    MediaEventAnalytics.logPlaybackEvent(
                        context, "play_success", navaId, source, null, null, startupMillis, null, playEventId
                    )
                    try {
                        // String values are capped at 100 characters, the Firebase Analytics limit
                        // for parameter values. A Firebase failure is logged and does not stop the
                        // state updates below.
                        val bundle = Bundle().apply {
                            putString("media_type", "audio")
                            putString("content_id", navaId.take(100))
                            putString("source_screen", "audio_player")
                            putLong("startup_duration_ms", startupMillis.coerceAtLeast(0L))
                            putString("media_source", source.take(100))
                            putString("play_trigger", "legacy_player")
                        }
                        Log.d("MediaEventAnalytics", "event=playback_startup params=$bundle")
                        FirebaseAnalytics.getInstance(context.applicationContext).logEvent("playback_startup", bundle)
                    } catch (e: Throwable) {
                        Log.w("MediaEventAnalytics", "Could not log playback_startup", e)
                    }
                    playLogPending = false
                    playStartLogged = false
                    playEventId = null
                    playbackPhase = "during_playback"
                }
                // Every start opens a new listening segment. Removing before posting keeps exactly
                // one heartbeat loop running.
                playbackStartedAt = SystemClock.elapsedRealtime()
                consumptionHandler.removeCallbacks(consumptionRunnable)
                consumptionHandler.postDelayed(consumptionRunnable, 1_000L)
            } else {
                // Closes the open segment into accumulatedPlayMillis and stops the heartbeat. It
                // then reports the rest in whole seconds, since a pause should not wait for a 30 s
                // block.
                if (playbackStartedAt != 0L) {
                    val now = SystemClock.elapsedRealtime()
                    accumulatedPlayMillis += now - playbackStartedAt
                    playbackStartedAt = 0L
                }
                consumptionHandler.removeCallbacks(consumptionRunnable)
                logConsumption(reason = "playback_paused", partialAllowed = false)
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // A seek closes the current segment and opens a new one only if still playing, so time
            // spent paused around a seek is not counted.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                val now = SystemClock.elapsedRealtime()
                if (playbackStartedAt != 0L) {
                    accumulatedPlayMillis += now - playbackStartedAt
                }
                playbackStartedAt = if (getPlayer().isPlaying) now else 0L
            }
        }

        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            reason: Int,
        ) {
            // Tells the app's play state listeners to refresh whenever the play/pause intent
            // changes, including before playback actually begins.
            MusicPlayerRemote.musicService?.broadcastChange("ir.norvizo.music.playstatechanged")
        }

        // Decides between failing outright, waiting for the network, and a delayed reload. Each
        // retry path returns early. Everything that falls through, including exhausted retries,
        // ends in reportPlayFailure and stop.
        override fun onPlayerError(error: PlaybackException) {
            val code = error.errorCode
            lastError = error
            // Time played before the error is reported now, because a reload or stop follows.
            logConsumption(reason = "playback_interrupted", partialAllowed = false)
            val failure = classifyFailure(error)
            var reason = failure.networkErrorType
            val httpStatus = MediaEventAnalytics.describeError(error.cause)
            val detail = httpStatus
                ?.takeIf { it.toIntOrNull() != null }
                ?: error.errorCodeName
            // With no source or id there is nothing to retry.
            if (sourcePath.isBlank() || navaId.isBlank() || navaId == "-1") {
                reportPlayFailure("missing_media_path", detail)
                stop()
                return
            }
            val effUrl = resolvePlayableUrl(sourcePath)
            // Only remote URLs count, and only when the cache is not already bypassed. The failure
            // counts as cache-related if the track was read from the download cache, the container
            // or file was missing, or classifyFailure flagged the cache.
            val cacheFailure =
                !bypassCache && (effUrl.startsWith("https://") || effUrl.startsWith("http://")) &&
                    (cacheMode == 1 ||
                        code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED ||
                        code == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ||
                        failure.cacheFailure)
            val effUri = Uri.parse(effUrl)
            // A 404 for a 24-hex-character .mp3 name on one of the matching download hosts is
            // retried with an upper-case extension.
            val casingFailure = if (
                httpStatus == "404" &&
                Regex("""(?:dl|dl1|dl2)\.mediahost\.example""").matches(effUri.host ?: "") &&
                Regex("""[a-fA-F0-9]{24}\.mp3""").matches(effUri.lastPathSegment ?: "")
            ) {
                true
            } else {
                false
            }
            // A transport error with no numeric HTTP status counts as a network failure.
            val networkFailure =
                httpStatus?.toIntOrNull() == null &&
                    code in listOf(
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                        PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                        PlaybackException.ERROR_CODE_TIMEOUT,
                    )
            // Network failures, plus HTTP 408, 429 and 500 to 599, are treated as temporary.
            val retryableTransientFailure =
                networkFailure ||
                    httpStatus?.toIntOrNull()?.let { status ->
                        status == 408 || status == 429 || status in 500..599
                    } == true
            // Being offline with network media overrides the classified reason. Otherwise, an
            // "unknown" reason is refined from the HTTP status or error code.
            val isConnected = connectivity.isConnected()
            if (!isConnected && source == "network") {
                reason = "no_network"
            } else if (reason == "unknown") {
                reason = when {
                    httpStatus == "404" -> "http_404"
                    httpStatus == "401" -> "http_401"
                    httpStatus == "403" -> "http_403"
                    code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "unsupported_container"
                    code == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "file_not_found"
                    else -> "player_error"
                }
            }
            // Offline with a temporary failure on network media that was meant to play: it polls
            // each second for up to NETWORK_RECOVERY_WAIT_MILLIS, then reports no_network and
            // stops.
            if (!isConnected && retryableTransientFailure && source == "network" && getPlayer().playWhenReady) {
                if (recoveryAttempts < MAX_RECOVERY_ATTEMPTS) {
                    recoveryAttempts++
                    val token = sessionToken
                    val deadline = SystemClock.elapsedRealtime() + NETWORK_RECOVERY_WAIT_MILLIS
                    val pos = getPlayer().currentPosition.coerceAtLeast(0L)
                    Log.w(TAG, "Waiting for playback network recovery navaId=$navaId code=$detail")
                    // Clears any earlier pending retry so only this one runs.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(object : Runnable {
                        override fun run() {
                            // A track change or stop since scheduling makes this retry stale.
                            if (token != sessionToken) return
                            // If the user paused while waiting, recovery is abandoned and the
                            // track is left unloaded.
                            if (!getPlayer().playWhenReady) {
                                isInitialized = false
                                return
                            }
                            if (!connectivity.isConnected()) {
                                if (SystemClock.elapsedRealtime() >= deadline) {
                                    reportPlayFailure("no_network", detail)
                                    stop()
                                } else {
                                    mainHandler.postDelayed(this, 1_000)
                                }
                                return
                            }
                            // Once connected, the player is rebuilt and the source reloaded in
                            // resume mode. Listening time is kept, and playback continues from the
                            // saved position.
                            switchPlayer(cacheModeFor(navaId))
                            isInitialized = setDataSourceImpl(sourcePath, navaId, true)
                            if (isInitialized) {
                                getPlayer().seekTo(pos)
                                getPlayer().play()
                            }
                        }
                    }, 1_000)
                    return
                } else {
                    Log.e(TAG, "Max playback recovery attempts reached. Recovery skipped.")
                }
            }
            // Online retries: up to MAX_RECOVERY_ATTEMPTS. Playback resumes only if it was meant
            // to be playing.
            if (isConnected && (cacheFailure || casingFailure || retryableTransientFailure)) {
                if (recoveryAttempts < MAX_RECOVERY_ATTEMPTS) {
                    recoveryAttempts++
                    val wasPlaying = getPlayer().playWhenReady
                    val pos = getPlayer().currentPosition.coerceAtLeast(0L)
                    if (cacheFailure) bypassCache = true
                    if (casingFailure) {
                        // For example, a path ending "/x.mp3" becomes "/x.MP3". The retry then
                        // loads this rewritten sourcePath.
                        sourcePath = effUri.buildUpon()
                            .path(effUri.path.orEmpty().removeSuffix(".mp3") + ".MP3")
                            .build().toString()
                    }
                    val token = sessionToken
                    // Backoff grows linearly: 500, 1,000 and 1,500 ms for attempts 1 to 3.
                    val retryDelay = recoveryAttempts * 500L
                    Log.w(TAG, "Playback recovery $recoveryAttempts/$MAX_RECOVERY_ATTEMPTS navaId=$navaId code=$detail bypassCache=$bypassCache")
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({
                        if (token != sessionToken) return@postDelayed
                        getPlayer().stop()
                        isInitialized = setDataSourceImpl(sourcePath, navaId, true)
                        if (isInitialized && wasPlaying) {
                            getPlayer().seekTo(pos)
                            getPlayer().play()
                        }
                    }, retryDelay)
                    return
                } else {
                    Log.e(TAG, "Max playback recovery attempts reached. Recovery skipped.")
                }
            }
            // Reached for non-retryable errors or after retries are used up.
            reportPlayFailure(reason, detail)
            stop()
        }
    }

    /**
     * Must stay below the listener declaration, because property initializers and init blocks run
     * in source order. Placed earlier, it would register a null listener.
     */
    init {
        initializePlayer()
    }

    private fun initializePlayer() {
        getPlayer().addListener(listener)
        getPlayer().prepare()
    }

    /**
     * Public entry for a new track. It resets retry and error state and, for a playable id and
     * path, closes out the previous attempt's analytics before starting a new one. It returns
     * whether the player was prepared.
     */
    fun setDataSource(path: String, navaId: String): Boolean {
        sessionToken++
        mainHandler.removeCallbacksAndMessages(null)
        recoveryAttempts = 0
        bypassCache = false
        lastError = null
        if (navaId.isNotBlank() && navaId != "-1" && isPlayableAudioSource(path)) {
            consumptionHandler.removeCallbacks(consumptionRunnable)
            // The old track's remaining time must be flushed before consumedMillis and the event
            // ids reset, or it would be lost or credited to the new track.
            logConsumption(reason = "track_changed", partialAllowed = false)
            consumedMillis = 0L
            consumptionEventId = null
            cancelPlayEvent(reason = "replaced_by_new_attempt")
            playLogPending = true
            playStartLogged = false
            source = "other"
            failEventId = null
            failureReported = false
            playSessionId = null
            playbackPhase = "startup"
            failureLogged = false
            fallbackLogged = false
            isInitialized = false
            isInitialized = setDataSourceImpl(path, navaId, false)
            return isInitialized
        }
        // Blank ids, "-1" and paths that fail isPlayableAudioSource stop playback and clear the
        // current source.
        Log.w(TAG, "Rejected queue entry without a playable audio source: navaId=$navaId")
        stop()
        sourcePath = ""
        this.navaId = ""
        return false
    }

    /**
     * Shared by new tracks (shouldResumePlayback false) and recovery reloads (true). A new track
     * logs the previous track's listen-time and resets the accumulated time; a reload keeps it. It
     * returns true when a media item was queued and prepared.
     */
    @Suppress("DuplicatedCode")
    private fun setDataSourceImpl(
        path: String,
        id: String,
        shouldResumePlayback: Boolean,
    ): Boolean {
        sourcePath = path
        navaId = id
        // On a real track change with an open segment, the segment is closed and the total
        // listen-time is logged in whole seconds, for example 95,800 ms as time "95".
        if (!shouldResumePlayback &&
            preparedNavaId != null &&
            playbackStartedAt != 0L
        ) {
            val now = SystemClock.elapsedRealtime()
            accumulatedPlayMillis += now - playbackStartedAt
            val seconds = TimeUnit.MILLISECONDS.toSeconds(accumulatedPlayMillis)
            TimeUnit.MILLISECONDS.toSeconds(playbackStartedAt)
            if (seconds > 0) {
                val songId = MusicPlayerRemote.currentSong.id
                val personIdRemote = MusicPlayerRemote.currentSong.artistId
                val personIdFinal = personIdRemote ?: ""
                val records =
                    listOf(
                        LogChildModel("entity_id", songId),
                        LogChildModel("last_time", getPlayer().currentPosition.toString()),
                        LogChildModel("person_id", personIdFinal),
                        LogChildModel("time", seconds.toString()),
                        LogChildModel("entity_type", MusicPlayerRemote.currentSong.type),
                    )
                logAnalytics(record = "listen-time", records)
            }
            playbackStartedAt = 0L
        }
        val playableUrl = resolvePlayableUrl(path)
        return try {
            // The player is rebuilt before the previous media is stopped, and afterwards getPlayer
            // always returns the rebuilt instance.
            ensurePlayerCacheModeFor(id)
            preparedNavaId = id
            if (!shouldResumePlayback) accumulatedPlayMillis = 0L
            playbackStartedAt = 0L
            getPlayer().stop()
            getPlayer().seekTo(0L)

            ExoUtil.prepareCache(context)
            // Source priority: a completed download, then a bundled asset under
            // offline_media/voices whose name matches the URL's last segment, then the resolved
            // remote URL.
            val download = if (bypassCache) null else findCompletedDownload(id)
            val isDownloaded = download != null
            var rawUrl = download?.uri?.toString()
            if (rawUrl == null) {
                val lastSegment = Uri.parse(playableUrl.trim()).lastPathSegment
                    ?.substringBefore('?')
                    ?.takeIf { it.isNotBlank() }
                rawUrl = if (lastSegment != null &&
                    OfflineMediaResolver.isOfflineAsset(context, "voices", lastSegment)
                ) {
                    "file:///android_asset/offline_media/voices/$lastSegment"
                } else {
                    playableUrl
                }
            }
            val mediaUrl = normalizeMediaUrl(rawUrl)
            // Classified after normalization, so source reflects the URL actually loaded.
            source = if (isDownloaded) "download_cache" else MediaEventAnalytics.classifySource(mediaUrl)
            // Only the first load of an attempt logs play_start. Its new UUID becomes the shared
            // id for play, fail and consumption events. Reloads during recovery skip this because
            // playStartLogged or the pending flag has already changed.
            if (playLogPending && !playStartLogged) {
                val eventId = UUID.randomUUID().toString()
                playEventId = eventId
                failEventId = eventId
                playSessionId = eventId
                consumptionEventId = eventId
                MediaEventAnalytics.logPlaybackEvent(
                    context, "play_start", id, source, null, null, null, null, eventId
                )
                playStartLogged = true
                playStartLoggedAt = SystemClock.elapsedRealtime()
            }
            if (rawUrl != mediaUrl) {
                Log.w(TAG, "setDataSourceImpl: normalized duplicated suffix raw=$rawUrl normalized=$mediaUrl")
            }
            Log.d(TAG, "setDataSourceImpl: navaId=$id downloaded=$isDownloaded uri=$mediaUrl cache=${describeCache(id, mediaUrl)}")
            // A normalized URL can be blank, for example when the last segment was "null". That
            // becomes a failure without touching the player.
            if (mediaUrl.isBlank()) {
                reportPlayFailure("missing_media_path", "EMPTY_MEDIA_URI")
                false
            } else {
                // A downloaded track uses its download's custom cache key so its cached bytes are
                // found. For other media the key is null, and the URI is used.
                getPlayer().setMediaItems(
                    ImmutableList.of(
                        MediaItem.Builder()
                            .setUri(Uri.parse(mediaUrl))
                            .setCustomCacheKey(download?.customCacheKey)
                            .build(),
                    ),
                )
                prepareStartedAt = SystemClock.elapsedRealtime()
                bufferingStartedAt = 0L
                Log.d(TAG, "prepareStart: navaId=$id at=$prepareStartedAt")
                getPlayer().prepare()
                true
            }
        } catch (e: Exception) {
            lastError = e
            reportPlayFailure("prepare_exception", e.javaClass.simpleName)
            Log.e(TAG, "Could not prepare navaId=$id", e)
            false
        }.also { prepared ->
            if (prepared) {
                // After a successful prepare, broadcasts the player's audio session so audio
                // effect apps can attach to it.
                val audioEffectsIntent = Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION).apply {
                    putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getPlayer().audioSessionId)
                    putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
                    putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
                }
                context.sendBroadcast(audioEffectsIntent)
            }
        }
    }

    /**
     * Builds a diagnostic string for the log. It reports how many spans and bytes are cached for
     * the track's key in the download or playback cache. Errors come back as text and are never
     * thrown.
     */
    private fun describeCache(id: String, uri: String): String {
        return try {
            val download = findCompletedDownload(id)
            val cache = if (download != null) {
                ExoUtil.getDownloadCache(context)
            } else {
                ExoUtil.getPlaybackCache(context)
            }
            val key = download?.customCacheKey ?: download?.uri?.toString() ?: uri
            val spans = cache.getCachedSpans(key)
            val bytes = spans.sumOf { it.length }
            "source=${if (download != null) "download-cache" else "playback-cache"} hasCache=${spans.isNotEmpty()} spanCount=${spans.size} cachedBytes=$bytes key=$key"
        } catch (e: Exception) {
            "cacheCheckError=${e.message}"
        }
    }

    /**
     * Looks up the manual-download entry first, then the plain id. It returns the request only if
     * the download is completed and at least one non-empty span is cached under its key; any error
     * yields null.
     */
    private fun findCompletedDownload(id: String): DownloadRequest? {
        return try {
            val download = ExoUtil.getDownloadManager(context).downloadIndex.getDownload("${id}_download_manually")
                ?: ExoUtil.getDownloadManager(context).downloadIndex.getDownload(id)
            if (download?.state != Download.STATE_COMPLETED) return null
            val request = download.request
            val key = request.customCacheKey ?: request.uri.toString()
            val hasBytes = ExoUtil.getDownloadCache(context).getCachedSpans(key).any { span -> span.length > 0L }
            if (hasBytes) request else null
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Does not load the next track: it returns on a blank path, and otherwise only logs a warning
     * when gapless playback is enabled.
     */
    fun preloadNext(
        path: String?,
        id: String,
    ) {
        if (path.isNullOrBlank()) return
        if (PreferenceUtil.gaplessPlayback) {
            Log.w(
                TAG,
                "Gapless preloading is disabled to prevent unintended background traffic. nextId=$id",
            )
        }
    }

    /**
     * Returns false only when play throws IllegalStateException.
     */
    fun start(): Boolean {
        return try {
            Log.d(TAG, "start: navaId=$navaId uri=${getPlayer().currentMediaItem?.localConfiguration?.uri}")
            getPlayer().play()
            true
        } catch (_: IllegalStateException) {
            false
        }
    }

    /**
     * The order matters: stale retries and the heartbeat are cancelled, remaining time is flushed,
     * and any unfinished play event is cancelled before the player stops and ids clear.
     */
    fun stop() {
        sessionToken++
        mainHandler.removeCallbacksAndMessages(null)
        consumptionHandler.removeCallbacks(consumptionRunnable)
        logConsumption(reason = "player_stopped", partialAllowed = false)
        cancelPlayEvent(reason = "player_stopped")
        failEventId = null
        failureReported = false
        playSessionId = null
        consumptionEventId = null
        // After the final flush above, all time played so far counts as consumed.
        consumedMillis = accumulatedPlayMillis +
            if (playbackStartedAt != 0L && getPlayer().isPlaying) SystemClock.elapsedRealtime() - playbackStartedAt else 0L
        getPlayer().stop()
        isInitialized = false
    }

    companion object {
        private const val TAG = "MultiPlayer"
        private const val MAX_RECOVERY_ATTEMPTS = 3
        private const val NETWORK_RECOVERY_WAIT_MILLIS = 15_000L

        /**
         * Local schemes pass through unchanged. Remote paths lose repeated extensions
         * ("/a/x.mp3.mp3" becomes "/a/x.mp3"), and a last segment of exactly 24 hex characters
         * gets ".mp3" appended. A last segment of the literal text "null" yields an empty string.
         */
        fun normalizeMediaUrl(url: String): String {
            val trimmed = url.trim()
            if (trimmed.isBlank()) return trimmed
            val uri = Uri.parse(trimmed)
            if (uri.scheme in listOf("file", "content", "asset", "rtsp")) return trimmed
            val lastSegment = uri.lastPathSegment ?: ""
            if (lastSegment == "null") return ""
            val path = uri.path ?: ""
            val dedupedPath = Regex("(?i)(\\.mp3){2,}$").replace(path, ".mp3")
            // A bare 24 character hex id still lacks its extension
            val missingExtension = Regex("[a-fA-F0-9]{24}").matches(lastSegment)
            if (dedupedPath == path && !missingExtension) return trimmed
            val newPath = if (missingExtension) dedupedPath + ".mp3" else dedupedPath
            return uri.buildUpon().path(newPath).build().toString()
        }

        /**
         * Only a bare file name of 24 hex characters with a known audio extension, and no slashes,
         * gets a base address prefixed. The prefix is voicesUrl, or dlBaseUrl plus "voices/" when
         * voicesUrl is blank. Anything else is returned as normalized.
         */
        fun resolvePlayableUrl(url: String): String {
            val normalized = normalizeMediaUrl(url)
            if (normalized.isBlank() || normalized.contains('/') || normalized.contains('\\') ||
                !Regex("(?i)[a-f0-9]{24}\\.(mp3|m4a|aac|ogg|wav|flac|opus)").matches(normalized)
            ) {
                return normalized
            }
            // A bare file name is served from the voice base address
            val voiceBase = Constant.voicesUrl
            return (if (voiceBase.isBlank()) Constant.dlBaseUrl + "voices/" else voiceBase) + normalized
        }
    }
}
