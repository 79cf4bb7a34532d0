/*
 * Holds mobile, email and pass, each defaulting to an empty string, so any of them can be left
 * out.
 */
package ir.norvizo.data.networking.requestModel

data class LoginUserModel(
    var mobile: String = "",
    var email: String ="",
    var pass: String =""
)
