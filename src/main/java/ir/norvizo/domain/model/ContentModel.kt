package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A content category (categories/content list).
 */
data class ContentModel(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("type") val type: String? = null
)
