package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Year of a sound, from the sound's "year" object.
 */
data class Year(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
