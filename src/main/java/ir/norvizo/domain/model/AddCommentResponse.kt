/*
 * Gson-deserialized response whose single field maps the JSON message key.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class AddCommentResponse(
    @SerializedName("message")
    var message:String
)
