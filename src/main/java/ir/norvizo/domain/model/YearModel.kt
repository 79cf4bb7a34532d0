package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A year category (categories/year list).
 */
data class YearModel(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String
)
