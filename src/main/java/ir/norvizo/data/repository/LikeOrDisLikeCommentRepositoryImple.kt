/*
 * Sends a like or a dislike for a comment, choosing the web API endpoint from the request model's
 * isLike flag.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LikeCommentReqModel
import ir.norvizo.data.networking.responseModel.LikeCommentResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.repository.LikeAndDislikeCommentRepository

class LikeOrDisLikeCommentRepositoryImple(
    val webApi: WebApi
) :
    BaseRepository<LikeCommentResponse>(), LikeAndDislikeCommentRepository {

    override suspend fun likeOrDislike(model: LikeCommentReqModel) = fetchData {
        // Both branches pass the same commentId and _method, so a false isLike always goes to the
        // dislike endpoint.
        if (model.isLike)
            webApi.likeComment(model.commentId, model._method).toResult()
        else
            webApi.dislikeComment(model.commentId, model._method).toResult()
    }

}
