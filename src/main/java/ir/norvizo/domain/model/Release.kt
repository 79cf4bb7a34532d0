/*
 * Release record whose property names themselves serve as the JSON keys.
 */
package ir.norvizo.domain.model

data class Release(
    val _id: String,
    val description: String,
    val name: String,
    val version_code: String,
    val version_name: String
)
