package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Poem format of a sound, from the sound's "poem_format" object.
 */
data class PoemFormat(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
