/*
 * Paging request by list id; as a plain class, equality is by reference.
 */
package ir.norvizo.data.networking.requestModel

class PlayListItemRequestModel (
    var listId: String,
    var page: Int
)
