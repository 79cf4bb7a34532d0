/*
 * Carries one slider entry with an optional image and title, a link, a type, an orientation flag
 * and an optional video stream.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * link is the only var, so it can be reassigned after parsing; isVertical defaults to false.
 */
data class SliderModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("link")
    var link: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("is_vertical")
    val isVertical: Boolean = false,
    @SerializedName("video_stream")
    val videoStream: VideoStream?

) {

}
