/*
 * Carries the liked flag read from the JSON key liked.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class LikeModel(
    @SerializedName("liked") val like: Boolean
)
