/*
 * Holds an access token, its type and expiry, defaulting to empty or 0.
 */
package ir.norvizo.data.networking.responseModel

data class AdminLoginResponse(
        var access_token: String = "",
        var token_type: String = "",
        var expires_in: Int = 0
)
