package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A reason a user can pick when reporting a sound.
 */
data class ReportType(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String
)
