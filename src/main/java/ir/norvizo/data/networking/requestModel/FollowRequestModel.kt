/*
 * Pairs a person id with a follow route; both are mutable, non-null strings.
 */
package ir.norvizo.data.networking.requestModel

data class FollowRequestModel(
    var personId: String,
    var followRoute: String
)
