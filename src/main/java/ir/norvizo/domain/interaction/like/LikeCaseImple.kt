/*
 * Implements LikeUseCase by passing the sound id straight to the repository and returning its
 * Result unchanged.
 */
package ir.norvizo.domain.interaction.like

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.LikeModel
import ir.norvizo.domain.repository.LikeRepository

class LikeCaseImple(override val repository: LikeRepository) : LikeUseCase {
    override suspend fun like(navaId: String): Result<LikeModel> = repository.like(navaId)
}
