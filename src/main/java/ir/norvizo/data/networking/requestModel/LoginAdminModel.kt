/*
 * Holds an email and a password, both defaulting to empty strings, so it can be built with no
 * arguments.
 */
package ir.norvizo.data.networking.requestModel

data class LoginAdminModel(
    var email: String = "",
    var password: String = ""
)
