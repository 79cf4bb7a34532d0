package ir.norvizo.app.utils

/**
 * Safe, bounded snapshot of a playback failure.
 */
data class PlaybackFailureDetails(
        val errorClass: String,
        val detail: String,
        val networkErrorType: String,
        val cacheFailure: Boolean,
)
