/*
 * Repository that fetches a page of the user's favorite items from the web API and writes them to
 * the local database. Before the request it reads downloaded items from the DAO. After a Success
 * it merges the page with those items through toGarteRenList, maps each to a Room entity and
 * inserts them. It then returns the result as received.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.model.toGarteRenList
import ir.norvizo.domain.model.toNavaItem
import ir.norvizo.domain.repository.GetUserFavoriteNavaRepository

class GetUserFavoriteItemRepoImple (private val api:WebApi,private val dao: DatabaseDao):
    BaseRepository<PaginationSearchModel>(),
    GetUserFavoriteNavaRepository {
    override suspend fun getUserFavoriteItems(request: RowNavaModelRequest): Result<PaginationSearchModel> {
        // Runs before the network call; if loadAllItems returns null, localData stays null and is
        // passed on as such.
        val localData = dao.loadAllItems()?.filter { it.isDownloaded }?.toNavaItem()
        return fetchData {
            val result = api.getFavorites(
                request.limit,
                request.page,
                request.type
            ).toResult()
            if (result is Success) {
                result.data?.apply {
                    val itemList = itemList.toGarteRenList(localData).map { it.mapToRoomEntity() }
                    dao.insertAllNavas(itemList)
                }
            }
            result
        }
    }
}
