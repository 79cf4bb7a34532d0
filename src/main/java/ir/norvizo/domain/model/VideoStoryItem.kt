/*
 * Gson-mapped single story with text, like and seen counts, and optional sound, video and year
 * objects.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoStoryItem(
    @SerializedName("content") val content: String,
    @SerializedName("description") val description: String,
    @SerializedName("_id") val id: String,
    @SerializedName("is_horizon") val isHorizon: Int,
    @SerializedName("like") val like: Int,
    @SerializedName("liked") val liked: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("persone") val persone: Any,
    @SerializedName("seen") val seen: Int,
    @SerializedName("sound") val sound: Person?,
    @SerializedName("type") val type: String,
    @SerializedName("video") val video: Video?,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("subject_ids") val subjectIds: List<String>,
    @SerializedName("year") val year: Year?
)
