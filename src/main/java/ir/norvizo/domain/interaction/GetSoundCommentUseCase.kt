/*
 * Contract for fetching comments by nava id through a suspend invoke operator, so callers write
 * useCase(id).
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CommentModel
import ir.norvizo.domain.repository.GetSoundCommentsRepository

interface GetSoundCommentUseCase {
    val repository: GetSoundCommentsRepository
    suspend operator fun invoke(navaId: String): Result<CommentModel>
}
