/*
 * Maps a person record from JSON: course, episode and follower counts, id, name and person type,
 * an image list with a separate default image, and about text.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a JSON key that is missing leaves Gson to store null.
 */
data class Master(

    @SerializedName("course_count") val courseCount: Int,
    @SerializedName("episode_count") val episodeCount: Int,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("person_type") val personType: String,
    @SerializedName("radio_nava") val radioNava: String,
    @SerializedName("images") val images: List<String>,
    @SerializedName("default_image") val defaultImage: String,
    @SerializedName("about") val about: String

)
