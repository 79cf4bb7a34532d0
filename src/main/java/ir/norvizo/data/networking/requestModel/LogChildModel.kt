/*
 * A single pair of strings, k and v, both required because neither has a default.
 */
package ir.norvizo.data.networking.requestModel

data class LogChildModel(
    var k: String,
    var v: String
)
