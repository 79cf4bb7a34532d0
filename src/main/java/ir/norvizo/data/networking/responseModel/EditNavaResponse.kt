/*
 * Wraps a single mutable message string that defaults to empty.
 */
package ir.norvizo.data.networking.responseModel

data class EditNavaResponse(var message: String = "")
