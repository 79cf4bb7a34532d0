/*
 * Contract for deleting one item from a user playlist, described by the request model.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.domain.base.Result

interface DeleteChildItemPlayListUserRepository {
    suspend fun deleteItem(req: DeleteChildItemPlayListUserReq): Result<Unit>
}
