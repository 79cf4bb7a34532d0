/*
 * Declares a suspend operator invoke, so callers write useCase(model) to turn an
 * AddCommentRequestModel into a Result of MessageResponse.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.AddCommentRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MessageResponse
import ir.norvizo.domain.repository.AddCommentRepository

interface AddCommentUseCase {
    val repository: AddCommentRepository
    suspend operator fun invoke(model: AddCommentRequestModel): Result<MessageResponse>
}
