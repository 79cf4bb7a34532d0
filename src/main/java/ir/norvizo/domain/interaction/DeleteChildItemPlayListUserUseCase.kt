/*
 * Declares a suspend deleteChildItem that takes a DeleteChildItemPlayListUserReq and returns a
 * Result of Unit, so callers learn only whether it succeeded or failed.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.DeleteChildItemPlayListUserRepository

interface DeleteChildItemPlayListUserUseCase {
    val repository: DeleteChildItemPlayListUserRepository
    suspend fun deleteChildItem(req: DeleteChildItemPlayListUserReq): Result<Unit>
}
