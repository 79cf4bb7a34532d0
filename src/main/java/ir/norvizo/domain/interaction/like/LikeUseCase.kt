/*
 * Contract for liking one sound by id; implementations expose their repository as a public
 * property.
 */
package ir.norvizo.domain.interaction.like

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.LikeModel
import ir.norvizo.domain.repository.LikeRepository

interface LikeUseCase {
    val repository: LikeRepository
    suspend fun like(navaId: String): Result<LikeModel>
}
