package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A generic message‐only response wrapper.
 */
data class MessageResponse(
    @SerializedName("message") var message: String
)
