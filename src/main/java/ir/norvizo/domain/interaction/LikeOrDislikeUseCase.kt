/*
 * Contract for liking or disliking a comment, called through invoke with request and response
 * types from the data networking package.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.LikeCommentReqModel
import ir.norvizo.data.networking.responseModel.LikeCommentResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.LikeAndDislikeCommentRepository

interface LikeOrDislikeUseCase {
    val repository: LikeAndDislikeCommentRepository
    suspend operator fun invoke(model: LikeCommentReqModel): Result<LikeCommentResponse>
}
