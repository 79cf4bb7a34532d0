/*
 * Gson model for an admin login response: an access token and its expiry value.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class AdminLoginModel(
    @SerializedName("access_token")
    var accessToken: String = "",
    @SerializedName("expire_in")
    var expiresIn: Int = 0
)
