/*
 * Serves the playlist as domain models, with the Room table as a cache and the web API as the
 * remote source. When cached rows exist and no refresh is requested, the cache is returned
 * directly. Otherwise `fetchDataList` from `BaseRepositoryWithCache` receives two lambdas. The
 * remote one downloads with `getNoteBooks`, upserts the rows into the database before mapping them
 * to domain models, and reports failures as `HttpError`. The local one reloads the DAO's rows.
 */
package ir.norvizo.data.repository.playList

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.UserFavoriteModel
import ir.norvizo.domain.repository.playList.GetPlayListRepository
import java.io.IOException

/**
 * Combines the cache base class, typed by domain model and Room entity, with the domain-facing
 * `GetPlayListRepository` contract.
 */
class GetPlayListRepositoryImple constructor(
    private val webApi: WebApi,
    private val databaseDao: DatabaseDao,
) : BaseRepositoryWithCache<UserFavoriteModel, UserFavoriteEntity>(), GetPlayListRepository {

    /**
     * `isFetch` only matters when the cache already holds rows. With a null or empty cache, the
     * remote path is taken for either value.
     */
    override suspend fun getPlayList(isFetch: Boolean): Result<List<UserFavoriteModel>> {
        val cacheResult = databaseDao.loadAllUnits()
        // `isNullOrEmpty` treats a null DAO result the same as an empty table, so both fall
        // through to the network branch.
        if (!cacheResult.isNullOrEmpty()) {
            if (isFetch) {
                // Refresh path: the cache is non-empty but the caller asked for fresh data.
                return fetchDataList(
                    fetchRemote = {
                        val response = webApi.getNoteBooks()
                        try {
                            if (response.isSuccessful) {
                                // A successful response with a null body skips this block and ends
                                // in the generic failure below.
                                response.body()?.let {
                                    val roomEntities = it.map { mapper ->
                                        mapper.mapToRoomEntity()
                                    }
                                    // Entities are written before the result is built, so the
                                    // returned list matches what is now stored.
                                    databaseDao.upsertAllUnits(roomEntities)
                                    // The labelled return ends the `fetchRemote` lambda with this
                                    // value instead of falling through to the failures below.
                                    return@fetchDataList Success(roomEntities.map { mapper -> mapper.mapToDomain() })
                                }
                            }
                            // Only entered for a non-2xx response that carries an error body.
                            if (!response.isSuccessful && response.errorBody() != null) {
                                val httpError =
                                    HttpError(response.code(), Throwable(response.message()))
                                // The value of this branch is not used; the generic failure below is returned.
                                databaseDao.loadAllUnits()?.let {
                                    Success(it.map { mapper -> mapper.mapToDomain() })
                                } ?: Failure(
                                    HttpError(
                                        response.code(),
                                        Throwable("No entry found in database")
                                    )
                                )
                            }
                            // Reached for a non-2xx response or a 2xx response with no body. For
                            // example, a 404 yields `HttpError(404, "Something went wrong, please
                            // try again.")`.
                            Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        } catch (e: IOException) {
                            // An `IOException` thrown inside the `try` yields the same generic
                            // message, tagged with the response's status code.
                            Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        }
                    },
                    fetchLocal = {
                        databaseDao.loadAllUnits()
                    })
            } else {
                // Offline-first case: three cached rows with `isFetch` false return three mapped
                // models and make no network call.
                return Success(cacheResult.map { mapper -> mapper.mapToDomain() })
            }
        } else {
            // Empty-cache path: the lambdas are the same as in the refresh branch, so the two must
            // be changed together.
            return fetchDataList(
                fetchRemote = {
                    val response = webApi.getNoteBooks()
                    try {
                        if (response.isSuccessful) {
                            response.body()?.let {

                                val roomEntities = it.map { mapper ->
                                    mapper.mapToRoomEntity()
                                }
                                databaseDao.upsertAllUnits(roomEntities)
                                return@fetchDataList Success(roomEntities.map { mapper -> mapper.mapToDomain() })
                            }
                        }
                        // Like the refresh branch, this block's result is discarded and control
                        // continues to the generic failure.
                        if (!response.isSuccessful && response.errorBody() != null) {
                            val httpError =
                                HttpError(response.code(), Throwable(response.message()))
                            // The value of this branch is not used; the generic failure below is returned.
                            databaseDao.loadAllUnits()?.let {
                                Success(it.map { mapper -> mapper.mapToDomain() })
                            }
                                ?: Failure(
                                    HttpError(
                                        response.code(),
                                        Throwable("No entry found in database")
                                    )
                                )

                        }
                        Failure(
                            HttpError(
                                response.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )

                    } catch (e: IOException) {
                        // Same mapping as the refresh branch: an `IOException` becomes a generic
                        // `HttpError` with the response code.
                        Failure(
                            HttpError(
                                response.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    }
                },
                fetchLocal = {
                    databaseDao.loadAllUnits()
                })
        }
    }


}
