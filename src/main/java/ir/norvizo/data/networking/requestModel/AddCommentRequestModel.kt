/*
 * Gson request body for adding a comment, sending the description and the sound_id under exactly
 * those JSON keys.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class AddCommentRequestModel(
    @SerializedName("description")
    val description: String,
    @SerializedName("sound_id")
    val sound_id: String
)
