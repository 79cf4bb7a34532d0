/*
 * Gson model of a meeting series that maps "_id", "sounds_count" and "total_pages" onto Kotlin
 * names. Year may be null, and totalPages defaults to null.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class MeetingSeries(
    @SerializedName("_id")val id: String,
    @SerializedName("name")val name: String,
    @SerializedName("time")val time: String,
    @SerializedName("viewCount")val viewCount: String,
    @SerializedName("sounds_count")val soundCount: Int,
    @SerializedName("subject")val subject: String,
    @SerializedName("year")val year: Int?,
    @SerializedName("person")val person: Person,
    @SerializedName("total_pages")val totalPages: String? = null
)
