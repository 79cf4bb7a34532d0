/*
 * Describes a stored video as parsed by Gson: its storage directory, id, playback length, master
 * playlist, resolutions, byte size, thumbnail and type, plus three optional extra fields that stay
 * null when absent.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoX(
    @SerializedName("ftpDirectory")
    val ftpDirectory: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("length")
    val length: Double,
    @SerializedName("masterPlaylist")
    val masterPlaylist: String,
    @SerializedName("originalName")
    val originalName: String,
    @SerializedName("resolutions")
    val resolutions: List<Resolution>,
    @SerializedName("size")
    val size: Int,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("videoType")
    val videoType: String,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("firstFrame")
    val firstFrame: String? = null
)

/**
 * Lets other code refer to this model simply as Video.
 */
typealias Video = VideoX
