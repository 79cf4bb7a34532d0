/*
 * Reports one server check; every field is nullable and defaults to null, so any may be absent.
 */
package ir.norvizo.data.networking.responseModel

data class ServerResponse(
    val server: String? = null,
    val url: String? = null,
    val reachable: Boolean? = null,
    val name: String? = null,
    val source: String? = null,
    val error: String? = null
)
