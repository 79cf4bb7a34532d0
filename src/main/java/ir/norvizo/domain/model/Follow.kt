/*
 * Wraps the one boolean that Gson reads from the JSON key "status".
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class Follow(
    @SerializedName("status")
    val status: Boolean
)
