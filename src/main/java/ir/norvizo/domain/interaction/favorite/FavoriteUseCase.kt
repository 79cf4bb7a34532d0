/*
 * Contract for adding an item to favorites from a FavoriteItemRequestBody; success carries no
 * value, as the Result holds Unit.
 */
package ir.norvizo.domain.interaction.favorite

import ir.norvizo.data.networking.requestModel.FavoriteItemRequestBody
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.FavoriteRepository

interface FavoriteUseCase {
    val repository: FavoriteRepository
    suspend fun addToFavorite(body: FavoriteItemRequestBody): Result<Unit>
}
