/*
 * Forwards a Firebase id to the server and reports only success or failure, as a Result of Unit.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddUserFirebaseIdRepository

class AddUserFirebaseIdRepositoryImple(val webApi : WebApi):
    BaseRepository<Unit>(), AddUserFirebaseIdRepository{
    /**
     * The id is passed unchanged to WebApi.saveFirebaseId, and toResult converts its response
     * inside fetchData.
     */
    override suspend fun getUpdateInfo(firebaseId: String): Result<Unit> =
        fetchData {
            webApi.saveFirebaseId(firebaseId).toResult()
        }
}
