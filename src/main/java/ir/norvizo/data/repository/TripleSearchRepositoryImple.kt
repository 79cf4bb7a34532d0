/*
 * Runs a search request against the search API and flags the results the user has liked locally.
 * When the user is logged in, liked entities are read from the database first. The request is then
 * serialized to JSON and saved as a "filtered" log entry on the IO dispatcher, and only after that
 * is the network call made inside fetchData. On Success, each returned item whose id equals a
 * liked entity's id gets like set to true before the result is returned.
 */
package ir.norvizo.data.repository

import com.google.gson.Gson
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.TripleSearchModel
import ir.norvizo.domain.repository.TripleSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripleSearchRepositoryImple(
    private val webApiSearch: WebApiSearch,
    private val sharedPreferences: SharedPreferences,
    private val databaseDao: ir.norvizo.data.database.DatabaseDao
) : BaseRepository<TripleSearchModel>(),
    TripleSearchRepository {
    override suspend fun getSearchItem(request: TripleSearchRequest): Result<TripleSearchModel> {
        // This list stays empty for logged-out users, so the marking step below is skipped for
        // them.
        var likedNavaItemsList = ArrayList<GarteRenEntity>()

        if (sharedPreferences.isLoggedIn()) {
            likedNavaItemsList =
                databaseDao.loadAllItems()?.filter { it.liked } as ArrayList<GarteRenEntity>
        }

        // Record the applied filters in the local log
        withContext(Dispatchers.IO) {
            val logChild: MutableList<LogChildModel> =
                mutableListOf(LogChildModel("filters", Gson().toJson(request)))
            // The log is written before the request is sent, so it is recorded even when the
            // search later fails.
            val logs = LogEntity("filtered", 0, logChild)
            databaseDao.saveLog(logs)
        }

        return fetchData {
            val searchItem =
                webApiSearch.tripleSearch(sharedPreferences.getLanguage(), request)
            val result = searchItem.toResult()
            if (result is Success) {
                val list = result.data
                // Mark the results the user has already liked
                if (likedNavaItemsList.isNotEmpty())
                    list?.navaItems?.itemList?.map { navaItems ->
                        likedNavaItemsList.map { itemLiked ->
                            if (navaItems.id == itemLiked.id)
                                // Matching is by id alone, and an item that matches several liked
                                // entries is simply set to true again.
                                navaItems.like = true
                        }
                    }

            }
            // The result is returned whether or not any marking happened, so a failed result
            // passes through as it is.
            result
        }
    }
}
