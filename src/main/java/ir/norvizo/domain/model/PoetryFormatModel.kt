package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A poem format category (categories/format list).
 */
data class PoetryFormatModel(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String
)
