/*
 * Contract for paged favorite items from a RowNavaModelRequest, offered both as
 * getUserFavoriteItems and as an invoke operator, so callers may write useCase(request).
 */
package ir.norvizo.domain.interaction.favorite

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.repository.GetUserFavoriteNavaRepository

interface GetUserFavoriteItemUseCase {
    val getUserFavoriteNavaRepository: GetUserFavoriteNavaRepository
    suspend fun getUserFavoriteItems(request: RowNavaModelRequest): Result<PaginationSearchModel>
    suspend operator fun invoke(request: RowNavaModelRequest): Result<PaginationSearchModel>
}
