/*
 * Forwards the body to the repository's addToFavorite and returns its Result<Unit>; repeated adds
 * of one item are not filtered here.
 */
package ir.norvizo.domain.interaction.favorite

import ir.norvizo.data.networking.requestModel.FavoriteItemRequestBody
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.FavoriteRepository

class FavoriteUseCaseImple(override val repository: FavoriteRepository) : FavoriteUseCase {
    override suspend fun addToFavorite(body: FavoriteItemRequestBody): Result<Unit> = repository.addToFavorite(body)
}
