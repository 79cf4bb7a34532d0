package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET v1/user.
 */
data class UserModelResponse(
    @SerializedName("user") val user: UserModel
)
