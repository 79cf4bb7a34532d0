/*
 * Holds an error response parsed by Gson: a message, plus lists of error texts for the email and
 * mobile fields.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("errors")
    val errors: Errors,
    @SerializedName("message")
    val message: String
) {
    data class Errors(
        @SerializedName("email")
        val email: List<String>,
        @SerializedName("mobile")
        val mobile: List<String>
    )
}
