/*
 * Gson target for one suggestion: an "_id" and a nullable "name".
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class SuggestionModel(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String? = "",
)
