package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Rhythm of a sound, from the sound's "rhythm" object.
 */
data class Rhythm(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
