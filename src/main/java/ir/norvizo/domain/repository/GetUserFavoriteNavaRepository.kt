/*
 * Declares a suspending fetch of the user's favorite items, paged as PaginationSearchModel from a
 * RowNavaModelRequest.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel

interface GetUserFavoriteNavaRepository {
    suspend fun getUserFavoriteItems(request: RowNavaModelRequest): Result<PaginationSearchModel>
}
