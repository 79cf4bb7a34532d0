/*
 * Runs a paginated search in the user's chosen language and flags returned items the user has
 * liked locally. getSearchItem clears pageForFilter, logs the filter to the database before the
 * network call, then matches each returned item's id against liked entities from DatabaseDao.
 */
package ir.norvizo.data.repository

import com.google.gson.Gson
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.repository.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepositoryImple(
    val searchApi: WebApiSearch,
    val sharedPreferences: SharedPreferences,
    val databaseDao: DatabaseDao
) : BaseRepository<PaginationSearchModel>(),
    SearchRepository {

    override suspend fun getSearchItem(request: SearchModelRequest): Result<PaginationSearchModel> {
        var localList = ArrayList<GarteRenEntity>()
        if (sharedPreferences.isLoggedIn()) {
            // Only stored entities flagged liked are kept; when logged out the list stays empty
            // and no item is marked.
            localList = databaseDao.loadAllItems()?.filter { it.liked } as ArrayList<GarteRenEntity>
        }
        // This changes the caller's request object itself, before it is logged and sent.
        request.filter.pageForFilter = null
        log("filtered", request)

        val result = fetchData {
            searchApi.searchPaginated(sharedPreferences.getLanguage(), request).toResult()
        }

        // Marking needs a Success with liked entities, e.g. returned ids 3 and 7 with liked id 7
        // set like on item 7 and leave item 3 untouched.
        if (result is Success && localList.isNotEmpty()){
            if (result.data is PaginationSearchModel){
                (result.data as PaginationSearchModel).itemList?.forEach {item ->
                    localList.forEach { entity ->
                        if (item.id == entity.id){
                            item.like = true
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * ####################################
     *
     *   LOG PART
     *
     * ####################################
     */

    private suspend fun log(type: String, filter: Any) {
        // Gson serializes the filter to JSON under the key filters, and the resulting LogEntity is
        // saved on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val filterContainer =
                LogChildModel("filters", Gson().toJson(filter))

            val entity = LogEntity(type, 0, listOf(filterContainer))

            databaseDao.saveLog(entity)
        }

    }
}
