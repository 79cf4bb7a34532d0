/*
 * Gson model of a search entry where every field is non-null and has no default.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys sound_id and video_id map to the properties sound and video, which hold those id
 * strings rather than nested objects.
 */
data class SearchModel(

    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("persone_image")
    val personeImage: String,
    @SerializedName("style")
    val style: String,
    @SerializedName("special")
    val special : Boolean,
    @SerializedName("seen")
    val seen: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("sound_id")
    val sound: String,

    @SerializedName("video_id")
    val video: String,

    @SerializedName("rhythm")
    val rhythm: String,

    @SerializedName("subject")
    val subject: String,

    @SerializedName("description")
    val description: String


)
