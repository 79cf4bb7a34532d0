/*
 * The name, phone and image fields are nullable but default to empty strings, while email is
 * non-null and signedIn starts as false.
 */
package ir.norvizo.data.networking.requestModel

data class LoginWithGoogleUserModel(
    var name: String? = "",
    var familyName: String? = "",
    var givenName: String? ="",
    var phoneNumber: String? ="",
    var image: String? ="",
    var email: String ="",
    var signedIn: Boolean =false
)
