/*
 * Holds a like or dislike reply; Gson fills the flag from whichever key appears: name, liked or
 * disliked.
 */
package ir.norvizo.data.networking.responseModel

import com.google.gson.annotations.SerializedName

data class LikeCommentResponse(
    @SerializedName(value = "name", alternate = arrayOf("liked", "disliked")) val likedOrDisliked:String,
    @SerializedName("user_id") val userId:String
)
