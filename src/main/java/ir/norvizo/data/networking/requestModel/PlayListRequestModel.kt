/*
 * Request naming a parent id and a type, both required strings.
 */
package ir.norvizo.data.networking.requestModel

data class PlayListRequestModel (
    var parentId: String,
    var type: String
)
