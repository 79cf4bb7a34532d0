package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A province, or a city of a province (both share this shape).
 */
data class Province(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String
)
