/*
 * Gson-mapped home-screen story entry carrying a person image, a video reference and subject ids.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoStoryHomeItems(
    @SerializedName("_id") val id: String,
    @SerializedName("is_horizon") val isHorizon: Int,
    @SerializedName("name") val name: String,
    @SerializedName("persone_image") val personImage: String,
    @SerializedName("type") val type: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("video") val video: Video?=null,
    @SerializedName("subject_ids") val subjectIds: List<String>,
)
