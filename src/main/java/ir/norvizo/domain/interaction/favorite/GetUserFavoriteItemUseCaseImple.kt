/*
 * getUserFavoriteItems and invoke both forward the request to the repository's
 * getUserFavoriteItems, so either gives the same Result; a change to one should be made in the
 * other to keep callers of both in step.
 */
package ir.norvizo.domain.interaction.favorite

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.repository.GetUserFavoriteNavaRepository

class GetUserFavoriteItemUseCaseImple(override val getUserFavoriteNavaRepository: GetUserFavoriteNavaRepository) : GetUserFavoriteItemUseCase {
    override suspend fun getUserFavoriteItems(request: RowNavaModelRequest): Result<PaginationSearchModel> = getUserFavoriteNavaRepository.getUserFavoriteItems(request)
    override suspend operator fun invoke(request: RowNavaModelRequest): Result<PaginationSearchModel> = getUserFavoriteNavaRepository.getUserFavoriteItems(request)
}
