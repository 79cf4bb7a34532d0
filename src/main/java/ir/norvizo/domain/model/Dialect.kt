/*
 * Holds one dialect's id, language and name, as Gson maps them from JSON.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class Dialect(
    @SerializedName("id") val id: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("name") val name: String
)
