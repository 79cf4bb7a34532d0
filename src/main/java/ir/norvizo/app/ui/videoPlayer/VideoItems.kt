/*
 * Parcelable description of one playable video, with optional source location, a stream flag and
 * an optional list of resolutions.
 */
package ir.norvizo.app.ui.videoPlayer

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoItems(
    val id: String?,
    var title: String?,
    val videoId: String,
    val videoThumbnail: String = "",
    val ftpDirectory: String? = "",
    val address: String? = "",
    val directOnlineStream: Boolean = false,
    val resolutions: List<Resolution>? = ArrayList()
) : Parcelable {
    /**
     * Each resolution pairs a width and height with a filename and is parcelable, so it travels
     * inside VideoItems.
     */
    @Parcelize
    data class Resolution(
        val width: Int,
        val height: Int,
        val filename: String
    ) : Parcelable
}
