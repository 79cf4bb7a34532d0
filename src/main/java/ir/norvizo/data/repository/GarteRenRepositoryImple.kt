/*
 * Fetches a GarteRen entry by id from the web API and stores the mapped Room entity through the
 * DAO. It returns the entry as a domain model, handing the cache-aware base class one lambda for
 * the network and one that reads the database. When an entry is saved it is merged with any stored
 * row. When the server answers with an error that has a body, the stored row is returned if there
 * is one.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.repository.GarteRenRepository
import java.io.IOException

/**
 * WebApi supplies fresh data and DatabaseDao holds the stored copy, while the generic pair ties
 * the domain type GarteRen to its Room entity GarteRenEntity.
 */
class GarteRenRepositoryImple constructor(
    private val webApi: WebApi,
    private val databaseDao: DatabaseDao
) : BaseRepositoryWithCache<GarteRen, GarteRenEntity>(), GarteRenRepository {
    override suspend fun getGarteRen(garteRenRequestModel: GarteRenRequestModel) =
        fetchDataWithCache({
            // The call runs before the try, so the catch below only sees IOExceptions raised later
            // in the block, and the response is still in scope there.
            val response = webApi.getGarteRen(garteRenRequestModel.id)
            try {
                when {
                    response.isSuccessful -> {
                        // If a successful response has a null body, the entity is null, so nothing
                        // is saved and Success carries null.
                        val requestModel =
                            response.body()?.mapToRoomEntity() as GarteRenEntity?
                        if (requestModel != null) {
                            // an already downloaded entry keeps its creation time and download flag
                            val cached = databaseDao.loadGarteRen(requestModel.id)
                            val isDownloaded = cached != null && cached.isDownloaded
                            // For example, a stored row marked downloaded with a request of
                            // download=false keeps its old createTime and stays downloaded. With
                            // no stored row and download=true, the row is saved with the current
                            // time and the flag set.
                            databaseDao.saveGarteRen(
                                requestModel.copy(
                                    createTime = if (cached != null && cached.isDownloaded) cached.createTime else System.currentTimeMillis(),
                                    isDownloaded = isDownloaded || garteRenRequestModel.download
                                )
                            )
                        }
                        Success(requestModel?.mapToDomain())
                    }
                    !response.isSuccessful && response.errorBody() != null -> {
                        HttpError(
                            response.code(),
                            Throwable(response.message())
                        )
                        // On an error response with a body, a stored copy takes the place of the
                        // server data. A Failure with the server's status code comes back only
                        // when no row exists for the id.
                        val cache = databaseDao.loadGarteRen(garteRenRequestModel.id)
                        if (cache != null) {
                            Success(cache.mapToDomain())
                        } else {
                            Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("No entry found in database")
                                )
                            )
                        }
                    }
                    else -> Failure(
                        HttpError(
                            response.code(),
                            Throwable("Something went wrong, please try again.")
                        )
                    )
                }
            } catch (exception: IOException) {
                // An IOException anywhere in the block becomes a Failure that carries the
                // response's status code and a generic message.
                Failure(
                    HttpError(
                        response.code(),
                        Throwable("Something went wrong, please try again.")
                    )
                )
            }
        }, {
            // The second lambda reads the stored entity by the requested id, and the base class
            // decides when it runs.
            databaseDao.loadGarteRen(garteRenRequestModel.id)
        })
}
