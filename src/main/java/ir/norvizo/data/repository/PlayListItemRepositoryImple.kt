/*
 * Loads playlist items from the web API for a parent id and a type, in the language kept in shared
 * preferences. The response is converted to a result with toResult inside fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.domain.repository.PlayListItemsRepository

class PlayListItemRepositoryImple constructor(private val webApi: WebApi,
   val sharedPreferences: SharedPreferences
):
    BaseRepository<List<PlayListModel>>(), PlayListItemsRepository {

    /**
     * getLanguage()!! throws a NullPointerException when no language is stored, before any request
     * is sent.
     */
    override suspend fun getPlayListItems(request: PlayListRequestModel) = fetchData {
        webApi.getPlayLists(sharedPreferences.getLanguage()!!,request.parentId,request.type).toResult()
    }
}
