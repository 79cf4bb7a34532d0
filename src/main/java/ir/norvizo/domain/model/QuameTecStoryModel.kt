package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A video row (user/v1/row/{slug}) with its cover item and videos.
 */
data class QuameTecStoryModel(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("item") val item: SliderModel? = null,
    @SerializedName("items") val items: List<VideoStoryItem> = ArrayList()
)
