/*
 * The invoke operator maps to the repository's getComments, a call with a different name, and
 * passes its Result through unchanged.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CommentModel
import ir.norvizo.domain.repository.GetSoundCommentsRepository

class GetSoundCommentUseCaseImple(override val repository: GetSoundCommentsRepository) : GetSoundCommentUseCase {
    override suspend operator fun invoke(navaId: String): Result<CommentModel> = repository.getComments(navaId)
}
