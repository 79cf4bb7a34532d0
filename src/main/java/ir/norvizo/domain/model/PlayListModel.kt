package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One public playlist; slider says where a click leads.
 */
data class PlayListModel(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("slider") val slider: SliderModel? = null
)
