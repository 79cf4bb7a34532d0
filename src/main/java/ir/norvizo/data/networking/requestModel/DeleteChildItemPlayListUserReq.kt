/*
 * Pairs a parent id with a child id; both are required and can be reassigned after construction.
 */
package ir.norvizo.data.networking.requestModel

class DeleteChildItemPlayListUserReq(
    var parentId:String,
    var childId:String
)
