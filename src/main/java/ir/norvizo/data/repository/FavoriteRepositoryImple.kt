/*
 * Adds an item to a favorite list by passing the list id and item id from the request body to the
 * web API. The response is converted with toResult and the call runs through the inherited
 * fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.FavoriteItemRequestBody
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.FavoriteRepository

class FavoriteRepositoryImple(
    private val webApi : WebApi,
    preferences: SharedPreferences
): BaseRepository<Unit>() , FavoriteRepository{

    override suspend fun addToFavorite(body: FavoriteItemRequestBody): Result<Unit> {
        return fetchData (
            block = {
                webApi.addSoundToList(body.listId ,body.itemForFavoriteId).toResult()
            }
        )
    }
}
