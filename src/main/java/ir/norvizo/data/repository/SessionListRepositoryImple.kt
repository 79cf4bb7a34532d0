/*
 * Fetches a session row from the web API and returns it as a Result of SessionRowModel.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SessionRowModel
import ir.norvizo.domain.repository.SessionListRepository

class SessionListRepositoryImple(
    private val webApi: WebApi,
) :
    BaseRepository<SessionRowModel>(), SessionListRepository {

    override suspend fun getSessionList(request: RowNavaModelRequest): Result<SessionRowModel> {
       // Only the request's slug is sent; any other fields of the request are not used here.
       return fetchData { webApi.getSessionRow(request.slug).toResult() }
    }

}
