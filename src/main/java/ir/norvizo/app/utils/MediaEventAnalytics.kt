/*
 * Builds and sends Firebase Analytics events for media playback. logPlaybackEvent fills a Bundle
 * from the content id and source, any optional metrics that were given, network telemetry and, for
 * event names ending in "_fail", a failure classification and HTTP status. logContentConsumption
 * forwards only positive consumption deltas to it as "content_consumption", and classifySource
 * turns a URI into a media_source label. Any exception thrown while the event is built or sent is
 * caught and only logged.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log

import androidx.media3.datasource.HttpDataSource

import com.google.firebase.analytics.FirebaseAnalytics

import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/**
 * Centralized helper for the media playback analytics events.
 */
object MediaEventAnalytics {

    /**
     * Walks the cause chain for up to eight levels and returns the response code of the first
     * InvalidResponseCodeException found. For example, an IOException caused by a 404 response
     * yields "404". It returns null when the chain ends first or when the throwable is null. The
     * outer class's simple name is returned only after eight levels are checked without a match
     * and without reaching the end.
     */
    fun describeError(throwable: Throwable?): String? {
        var cause: Throwable? = throwable
        repeat(8) {
            if (cause == null) return null
            when (cause) {
                is HttpDataSource.InvalidResponseCodeException -> {
                    return cause.responseCode.toString()
                }
            }
            cause = cause.cause
        }
        return throwable?.javaClass?.simpleName
    }

    fun logPlaybackEvent(
        context: Context,
        exoPlayerEvent: String,
        navaId: String,
        mediaSource: String,
        reason: String? = null,
        failCode: String? = null,
        durationMs: Long? = null,
        bytes: Long? = null,
        playbackAttemptId: String? = null,
        cancelReason: String? = null,
        qualifiedSeconds: Int? = null,
        failStage: String? = null,
        playedSeconds: Long? = null,
        durationSeconds: Long? = null,
        completionPct: Int? = null,
        consumedSecondsDelta: Long? = null,
        currentPositionSeconds: Long? = null,
        mediaType: String? = null,
        heartbeatReason: String? = null,
        error: Exception? = null
    ) {
        // Errors from telemetry, the Bundle or Firebase end in the catch block, so logging
        // failures do not reach the caller.
        try {
            val networkInfo = getNetworkTelemetry(context)
            // Only use the active song when it is the item this event describes.
            val activeItem = runCatching { MusicPlayerRemote.currentSong }.getOrNull()
            // The title and artist come only from a current song whose id equals navaId. Otherwise
            // the title and artist are sent as empty strings.
            val nowPlayingSong = (activeItem as? Song)?.takeIf { it.id == navaId }
            val params = Bundle().apply {
                // Free-form string params are truncated to 100 chars.
                putString("nava_id", navaId.take(100))
                putString("media_source", mediaSource)
                // content_title / person_name are resolved from the active Song
                // (when available); empty strings remain when not yet known.
                putString("content_title", nowPlayingSong?.title?.take(100).orEmpty())
                putString("person_name", nowPlayingSong?.artistName?.take(100).orEmpty())
                putString("play_trigger", "legacy_player")
                reason?.let { putString("fail_reason", it.take(100)) }
                failCode?.let { putString("fail_code", it.take(100)) }
                // Negative durations, byte counts and second counts are clamped to 0, so -5 is
                // sent as 0.
                durationMs?.let { putLong("duration_ms", if (it < 0L) 0L else it) }
                bytes?.let { putLong("bytes", if (it < 0L) 0L else it) }
                playbackAttemptId?.let { putString("play_attempt_id", it.take(100)) }
                cancelReason?.let { putString("cancel_reason", it.take(100)) }
                qualifiedSeconds?.let { putLong("qualified_seconds", if (it < 0) 0L else it.toLong()) }
                failStage?.let { putString("failure_stage", it.take(100)) }
                playedSeconds?.let { putLong("played_seconds", if (it < 0) 0L else it) }
                durationSeconds?.let { putLong("duration_seconds", if (it < 0) 0L else it) }
                // Completion is only capped from above: 130 becomes 100, while a negative value
                // passes through unchanged.
                completionPct?.let { putLong("completion_percent", it.coerceAtMost(100).toLong()) }
                consumedSecondsDelta?.let { putLong("consumed_seconds_delta", if (it < 0) 0L else it) }
                currentPositionSeconds?.let { putLong("current_time", if (it < 0) 0L else it) }
                mediaType?.let { putString("media_type", it.take(100)) }
                heartbeatReason?.let { putString("flush_reason", it.take(100)) }
                // The network fields come from the telemetry object read at the start of the call,
                // and rtt_ms is always sent as 0.
                putString("network_type", networkInfo.networkType)
                putString("cellular_generation", networkInfo.cellularGeneration)
                putString("effective_connection_type", networkInfo.effectiveConnectionType)
                putDouble("downlink_mbps", networkInfo.downlinkMbps)
                putLong("rtt_ms", 0L)
                putString("save_data", networkInfo.saveDataEnabled.toString())
                putString("network_quality", networkInfo.networkQuality)
                // Only event names ending in "_fail", such as "playback_fail", get the failure
                // fields.
                if (exoPlayerEvent.endsWith("_fail")) {
                    // When no error was passed, a bare Throwable is classified in its place.
                    val classification = classifyFailure(error ?: Throwable())
                    // The checks run in priority order. A reason of "no_network" becomes
                    // "offline". Otherwise a classified type other than "unknown" is used, then
                    // the raw reason, and "unknown" only if there is no reason.
                    val networkErrorType = when {
                        reason == "no_network" -> "offline"
                        classification.networkErrorType != "unknown" -> classification.networkErrorType
                        reason != null -> reason
                        else -> "unknown"
                    }
                    putString("network_error_type", networkErrorType)
                    // The error class, the detail and the status are added only when a real error
                    // was given. describeError's class-name fallback does not parse as an integer,
                    // so no http_status is added in that case.
                    error?.let {
                        putString("error_class", classification.errorClass)
                        putString("error_detail", classification.detail)
                        // Only the HTTP status code is reported.
                        describeError(it)?.toIntOrNull()?.let { code ->
                            putLong("http_status", code.toLong())
                        }
                    }
                }
            }

            Log.d("MediaEventAnalytics", "event=$exoPlayerEvent params=$params")

            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(exoPlayerEvent, params)
        } catch (t: Throwable) {
            Log.w("MediaEventAnalytics", "Could not log $exoPlayerEvent", t)
        }
    }

    /**
     * Shared media_source taxonomy for legacy_player events.
     */
    fun classifySource(uri: String): String = when {
        uri.startsWith("file:///android_asset/") -> "bundled_asset"
        uri.startsWith("content://") || uri.startsWith("file://") -> "local_file"
        uri.startsWith("http://") || uri.startsWith("https://") -> "network"
        else -> "other"
    }

    fun logContentConsumption(
        context: ContextWrapper,
        navaId: String,
        mediaSource: String,
        playbackAttemptId: String?,
        consumedSecondsDelta: Long,
        currentPositionSeconds: Long,
        durationSeconds: Long,
        heartbeatReason: String?,
        mediaType: String?
    ) {
        // A zero or negative delta sends nothing, for example a heartbeat that covered 0 seconds.
        if (consumedSecondsDelta <= 0L) return

        // The parameters not named here keep their null defaults, so those keys are left out of
        // the event.
        logPlaybackEvent(
            context = context,
            exoPlayerEvent = "content_consumption",
            navaId = navaId,
            mediaSource = mediaSource,
            playbackAttemptId = playbackAttemptId,
            durationSeconds = durationSeconds,
            consumedSecondsDelta = consumedSecondsDelta,
            currentPositionSeconds = currentPositionSeconds,
            mediaType = mediaType,
            heartbeatReason = heartbeatReason
        )
    }
}
