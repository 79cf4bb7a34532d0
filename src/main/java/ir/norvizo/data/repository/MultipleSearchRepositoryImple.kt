/*
 * Runs a multiple search that returns groups of items and flags the items the user has liked. It
 * first collects liked database entities for a logged-in user, then logs the request as JSON on
 * the IO dispatcher. Last, it calls the search API through fetchData and, on success, sets like on
 * each item whose id matches a liked entity.
 */
package ir.norvizo.data.repository

import com.google.gson.Gson
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.repository.MultipleSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultipleSearchRepositoryImple(
    val api: WebApiSearch,
    val preferences: SharedPreferences,
    val databaseDao: DatabaseDao
) : BaseRepository<List<PaginationSearchModel>>(), MultipleSearchRepository {
    override suspend fun getSearchItem(request: MultipleSearchModelRequest): Result<List<PaginationSearchModel>> {
        // Liked items are only known locally for a logged-in user
        val items = if (preferences.isLoggedIn()) {
            databaseDao.loadAllItems()?.filter {
                it.liked
            } as ArrayList<GarteRenEntity>
        } else {
            ArrayList()
        }
        // The log is written before the request is made, so the filters are recorded whatever the
        // API returns.
        withContext(Dispatchers.IO) {

            // Gson turns the whole request into the single child entry keyed filters.
            databaseDao.saveLog(
                LogEntity(
                    "filtered", 0, listOf(
                        LogChildModel(
                            "filters",
                            Gson().toJson(request)
                        )
                    )
                )
            )

        }
        return fetchData {
            api.multipleSearch(
                preferences.getLanguage(),
                request
            ).toResult().apply {
                // Error results pass through unchanged; only a Success has its items marked.
                if (this is Success) {
                    val data = this.data
                    if (items.isNotEmpty()) {
                        // map is used only for its side effect: an item with id 5 and a liked
                        // entity with id 5 gets like = true, and other items keep their flag.
                        data?.map { paginationSearchModel ->
                            paginationSearchModel.itemList.map { xx ->
                                items.map {
                                    if (xx.id == it.id)
                                        xx.like = true
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
