/*
 * Sends an AddCommentRequestModel to the web API's saveComment call and converts the reply with
 * toResult. The conversion runs inside the base repository's fetchData, and the outcome is
 * returned as a Result of MessageResponse.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.AddCommentRequestModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MessageResponse
import ir.norvizo.domain.repository.AddCommentRepository

class AddCommentRepositoryImple(val api: WebApi) :BaseRepository<MessageResponse>() , AddCommentRepository {
    override suspend fun addComment(model: AddCommentRequestModel):
            Result<MessageResponse> = fetchData {
       toResult(api.saveComment(model))
    }
}
