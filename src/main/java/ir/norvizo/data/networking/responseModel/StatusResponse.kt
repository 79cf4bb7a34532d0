/*
 * Wraps one boolean status flag, which has no default value.
 */
package ir.norvizo.data.networking.responseModel

data class StatusResponse (
    var status: Boolean
)
