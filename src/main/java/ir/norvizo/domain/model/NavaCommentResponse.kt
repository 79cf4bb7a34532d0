/*
 * Gson response holding only a nullable boolean "status" field.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class NavaCommentResponse(
    @SerializedName("status")
    val status: Boolean?
)
