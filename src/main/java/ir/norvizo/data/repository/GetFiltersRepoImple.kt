/*
 * Loads the filter options from the admin API and returns the toResult-converted response through
 * the inherited fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.AdminWebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Filters
import ir.norvizo.domain.repository.GetFilterRepository

class GetFiltersRepoImple(val adminWebApi: AdminWebApi, database: DatabaseDao) :
    GetFilterRepository, BaseRepository<Filters>() {

    override suspend fun getFilters(): Result<Filters> {
        return fetchData {
            // The filter category is fixed to "nava"; callers have no way to ask for another set.
            adminWebApi.getFilters("nava").toResult()
        }
    }
}
