/*
 * Gson-mapped token response carrying the access token, its lifetime and type, admin and new-user
 * flags, notifiable person ids and the user's profile.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class TokenModel(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("is_admin")
    val isAdmin: Boolean,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("is_new_user")
    val isNewUser: Boolean = false,
    @SerializedName("notifiable_person_ids")
    val notifiablePersons: List<String>,
    @SerializedName("user_info")
    val user: UserModel,
)
