/*
 * Gson model of a melody with its id, language and name.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class Melody(
    @SerializedName("id") val id: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("name") val name: String
)
