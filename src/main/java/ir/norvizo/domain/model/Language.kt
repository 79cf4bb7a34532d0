package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Language of a sound; Gson fills it from the sound's "language" object.
 */
data class Language(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
