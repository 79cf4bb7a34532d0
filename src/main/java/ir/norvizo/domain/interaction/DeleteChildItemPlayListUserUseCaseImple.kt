/*
 * Implements deleteChildItem by forwarding the request object to the repository's deleteItem and
 * returning its Result of Unit unchanged, and the request is neither checked nor altered here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.DeleteChildItemPlayListUserRepository

class DeleteChildItemPlayListUserUseCaseImple(override val repository: DeleteChildItemPlayListUserRepository) : DeleteChildItemPlayListUserUseCase {
    override suspend fun deleteChildItem(req: DeleteChildItemPlayListUserReq): Result<Unit> = repository.deleteItem(req)
}
