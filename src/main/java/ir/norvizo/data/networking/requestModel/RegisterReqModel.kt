/*
 * Registration fields: mobile, email, password and its confirmation, all initially empty.
 */
package ir.norvizo.data.networking.requestModel

data class RegisterReqModel(
    var mobile: String = "",
    var email: String = "",
    var pass: String = "",
    var confirmPass: String = ""
)
