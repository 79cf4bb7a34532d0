/*
 * Groups a mobile number, a code and a credential; all three are required, non-null, mutable
 * strings.
 */
package ir.norvizo.data.networking.requestModel

class ConfirmCodeRequestBody(
    var mobile: String,
    var code: String,
    var credential: String
)
