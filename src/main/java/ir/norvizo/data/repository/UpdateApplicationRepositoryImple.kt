/*
 * Retrieves an ApplicationUpdate from WebApi.getApplicationUpdate and converts the response inside
 * fetchData, so callers get a Result instead of the raw response.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ApplicationUpdate
import ir.norvizo.domain.repository.UpdateApplicationRepository

class UpdateApplicationRepositoryImple(private val webApi: WebApi) : BaseRepository<ApplicationUpdate>(), UpdateApplicationRepository {
    override suspend fun updateApplication(): Result<ApplicationUpdate> {
        return fetchData {
            // This call has no parameters, so what it returns depends only on the server.
            webApi.getApplicationUpdate().toResult()
        }
    }
}
