/*
 * Declares one suspending call for liking or disliking a comment: it sends a LikeCommentReqModel
 * and returns a LikeCommentResponse.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.LikeCommentReqModel
import ir.norvizo.data.networking.responseModel.LikeCommentResponse
import ir.norvizo.domain.base.Result

interface LikeAndDislikeCommentRepository {
    suspend fun likeOrDislike(model: LikeCommentReqModel): Result<LikeCommentResponse>
}
