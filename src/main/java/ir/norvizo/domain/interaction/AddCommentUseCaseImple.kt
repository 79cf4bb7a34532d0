/*
 * Implements invoke by handing the request model straight to the repository's addComment and
 * returning its Result unchanged, with no checks or mapping of its own.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.AddCommentRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MessageResponse
import ir.norvizo.domain.repository.AddCommentRepository

class AddCommentUseCaseImple(override val repository: AddCommentRepository) : AddCommentUseCase {
    override suspend operator fun invoke(model: AddCommentRequestModel): Result<MessageResponse> = repository.addComment(model)
}
