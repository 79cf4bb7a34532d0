/*
 * Holds one session record parsed from JSON by Gson, mapping snake_case keys such as "course_id"
 * and the "_id" key onto camelCase Kotlin properties.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Two file keys map to differently named properties: "file" fills fileType and "file_type" fills
 * itemType. Only soundId, fileId, fileType and sound are declared nullable.
 */
data class Session(
    @SerializedName("confirmed")
    val confirmed: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("has_file")
    val hasFile: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("video")
    val video: Video,
    @SerializedName("sound_id")
    val soundId: String?,
    @SerializedName("file_id")
    val fileId: String?,
    @SerializedName("file")
    val fileType: String?,
    @SerializedName("sound")
    val sound: Sound?,
    @SerializedName("file_type")
    val itemType: String,

    )
