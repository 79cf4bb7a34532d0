/*
 * Every field has a default, so the class can be built with no arguments; isLike starts as true.
 */
package ir.norvizo.data.networking.requestModel

data class LikeCommentReqModel(
     var _method: String = "",
     var commentId: String = "",
     var isLike: Boolean = true
)
