/*
 * Holds one video entry read from JSON through Gson. Only ftpDirectory is required, and the
 * remaining fields may be missing from the data.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoStream(
    @SerializedName("ftpDirectory")
    val ftpDirectory: String,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("_id")
    val id: String? = "",
    @SerializedName("resolutions")
    val resolutions: List<Resolution>? = null,
    @SerializedName("link")
    val link: String?="",
    @SerializedName("videoId")
    val videoId:String?=""
)
