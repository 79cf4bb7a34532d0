/*
 * Contract for posting a comment request model and getting back the server's message response.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.AddCommentRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MessageResponse

interface AddCommentRepository {
    suspend fun addComment(model: AddCommentRequestModel): Result<MessageResponse>
}
