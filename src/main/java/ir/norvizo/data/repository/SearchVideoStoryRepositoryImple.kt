/*
 * Searches video stories for a filter request, first writing that request as a log entry to the
 * local database. The database write runs on the IO dispatcher and finishes before the network
 * search starts. The search is then sent with the language stored in preferences, and its response
 * comes back as a Result of VideoStoryPagination.
 */
package ir.norvizo.data.repository

import com.google.gson.Gson
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoStoryPagination
import ir.norvizo.domain.repository.SearchVideoStoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchVideoStoryRepositoryImple(
    private val webApi: WebApiSearch,
    private val sharedPreferences: SharedPreferences,
    private val databaseDao: DatabaseDao,
) :
    BaseRepository<VideoStoryPagination>(), SearchVideoStoryRepository {

    override suspend fun getVideoStoryItems(request: SearchModelRequest): Result<VideoStoryPagination> {

        // Clears the page on the caller's own request object, so both the logged JSON and the
        // search sent afterwards carry no page value.
        request.filter.pageForFilter = null

        // Record the applied filters as a log entry before searching
        withContext(Dispatchers.IO) {
            // The whole request, not only its filter, is serialized and stored under the child key
            // filters.
            val jsonLog=Gson().toJson(request)

            val childModel= listOf(
                LogChildModel("filters",jsonLog),
            )
            val log = LogEntity("filtered", 0, childModel)
            databaseDao.saveLog(log)
        }

        // Runs only after the log write has finished, since withContext suspends until its block
        // returns.
        return fetchData { webApi.searchVideos(sharedPreferences.getLanguage(),request).toResult() }
    }

}
