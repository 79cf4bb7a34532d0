/*
 * invoke passes the request model to the repository's likeOrDislike and returns its Result; the
 * model and repository, not this class, decide between like and dislike.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.LikeCommentReqModel
import ir.norvizo.data.networking.responseModel.LikeCommentResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.LikeAndDislikeCommentRepository

class LikeOrDislikeUseCaseImple(override val repository: LikeAndDislikeCommentRepository) : LikeOrDislikeUseCase {
    override suspend operator fun invoke(model: LikeCommentReqModel): Result<LikeCommentResponse> = repository.likeOrDislike(model)
}
