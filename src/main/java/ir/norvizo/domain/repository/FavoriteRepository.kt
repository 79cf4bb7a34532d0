/*
 * Contract for adding an item to favorites from a request body; success carries no value.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.FavoriteItemRequestBody
import ir.norvizo.domain.base.Result

interface FavoriteRepository {
    suspend fun addToFavorite(body: FavoriteItemRequestBody): Result<Unit>
}
