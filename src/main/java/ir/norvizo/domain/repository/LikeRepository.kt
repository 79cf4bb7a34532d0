/*
 * Declares a suspending like of one navaId, answering with a LikeModel.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.LikeModel

interface LikeRepository {
    suspend fun like(navaId: String): Result<LikeModel>
}
