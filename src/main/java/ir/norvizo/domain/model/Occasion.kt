package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Occasion of a sound, from the sound's "occasion" object.
 */
data class Occasion(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
