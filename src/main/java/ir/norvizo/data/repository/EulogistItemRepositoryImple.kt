/*
 * Loads the eulogist list for one filter type. It serves rows cached in the local database when
 * the request allows the cache and the cache is fresh. Otherwise it calls the web API in the
 * user's stored language. Remote results are mapped to Room entities, may be stored under
 * type-suffixed ids, and are returned as domain models. If the response is unsuccessful and
 * carries an error body, the rows stored for the same type are returned instead. Both the refresh
 * branch and the no-cache branch hand a remote lambda and a local lambda to the inherited
 * fetchDataList.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.DatabaseDao_Impl
import ir.norvizo.data.database.model.EulogistEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.repository.category.EulogistItemRepository
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The injected DatabaseDao must be a DatabaseDao_Impl, because every database call casts to it and
 * any other implementation would throw ClassCastException.
 */
class EulogistItemRepositoryImple(
    private val databaseDao: DatabaseDao,
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences
) : BaseRepositoryWithCache<Eulogist, EulogistEntity>(), EulogistItemRepository {

    override suspend fun getEulogist(request: SearchModelRequest): Result<List<Eulogist>> {

        // These cached rows for the filter type are read first, because they decide between the
        // cache path and the network path.
        val fromDb = (databaseDao as DatabaseDao_Impl).loadListsByName(request.filter.type)

        if (!fromDb.isNullOrEmpty() && request.canUseFromCache) {            // fetch data from db and check create time
            val today: Date = Date(System.currentTimeMillis())
            // Age is measured only from the first cached row's createTime, so all rows for a type
            // are treated as one batch.
            val create = Date(fromDb[0].createTime)
            val diff = today.time - create.time
            // toDays truncates, so a first row created 47 hours ago gives 1 and one created 72
            // hours ago gives 3.
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diff)

            // The network is called only when the age is strictly greater than this constant, so
            // an age equal to it still serves the cache.
            if (diffInDays > Constant.defaultPage) {

                return fetchDataList(
                    fetchRemote = {
                        val result = webApi.getEulogists(sharedPreferences.getLanguage(),request.filter)
                        try {
                            if (result.isSuccessful) {
                                // A successful response with a null body skips this block and
                                // falls through to the generic Failure below.
                                result.body()?.let { fetchPersons ->
                                    val fetchData = fetchPersons.map {
                                        it.mapToRoomEntity() as EulogistEntity
                                    }
                                    // cached rows get the filter type appended to their id
                                    val ens = fetchData.map {
                                        // Only id, image, type and name are passed here, so any
                                        // other entity field takes whatever the constructor
                                        // supplies.
                                        EulogistEntity(
                                            id = it.id + request.filter.type, image = it.image,
                                            type = request.filter.type,
                                            name = it.name
                                        )
                                    }


                                   (databaseDao as DatabaseDao_Impl).loadSaveLists(ens)
                                    // The returned list is built from fetchData, not from ens, so
                                    // callers receive the ids without the type suffix.
                                    return@fetchDataList Success(fetchData.map {
                                        it.mapToDomain()
                                    })
                                }
                            }
                            if (!result.isSuccessful) {
                                if (result.errorBody() != null) {
                                    HttpError(result.code(), Throwable(result.message()))

                                    val fromDb = (databaseDao as DatabaseDao_Impl).loadListsByName(request.filter.type)
                                     // A non-null but empty list still yields Success with no
                                     // items, and Failure is returned only when the query gives
                                     // null.
                                     return@fetchDataList if (fromDb != null) {
                                        Success(fromDb.map {
                                            it.mapToDomain()
                                        })
                                    } else {
                                        Failure(
                                            HttpError(
                                                result.code(),
                                                Throwable("No entry found in database")
                                            )
                                        )
                                    }


                                }
                            }
                            // This Failure is reached when the response succeeded with a null
                            // body, or when it failed without an error body.
                            Failure(
                                HttpError(
                                    result.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        } catch (e: IOException) {
                            // Only the mapping and database work run inside try, because the web
                            // call that fills result happens just before it.
                            Failure(
                                HttpError(
                                    result.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        }
                    },
                    fetchLocal = {
                        (databaseDao as DatabaseDao_Impl).loadListsByName(request.filter.type)
                    }
                )
            } else {
                // On the fresh-cache path the stored rows are returned directly without calling
                // fetchDataList, so their ids keep the type suffix.
                return Success(fromDb.map {
                    // A null avatar becomes an empty string.
                    Eulogist(it.id, it.image, it.name, it.avatar ?: "")
                })
            }
        } else {

            // This path writes the fetched rows to the database when the request may use the cache.
            return fetchDataList(
                fetchRemote = {
                    val result = webApi.getEulogists(sharedPreferences.getLanguage(),request.filter)
                    try {
                        if (result.isSuccessful) {
                            result.body()?.let { fetchPersons ->
                                val fetchData = fetchPersons.map {
                                    it.mapToRoomEntity() as EulogistEntity
                                }

                                // Without canUseFromCache the fetched list is returned but not
                                // stored, yet an error response below still falls back to the
                                // stored rows for this type.
                                if (request.canUseFromCache) {
                                    (databaseDao as DatabaseDao_Impl).loadSaveLists(fetchData.map {
                                        EulogistEntity(
                                            id = it.id + request.filter.type, image = it.image,
                                            type = request.filter.type,
                                            name = it.name
                                        )
                                    })
                                }

                                // A cached list gets type-suffixed ids; callers get the server ids.
                                return@fetchDataList Success(fetchData.map {
                                    it.mapToDomain()
                                })
                            }
                        }
                        if (!result.isSuccessful) {
                            if (result.errorBody() != null) {
                                HttpError(result.code(), Throwable(result.message()))

                                // The table is queried again at the time of the error instead of
                                // reusing earlier results, since this branch runs when nothing was
                                // read before or the cache was skipped.
                                val fromDb = (databaseDao as DatabaseDao_Impl).loadListsByName(request.filter.type)
                                 return@fetchDataList if (fromDb != null) {
                                    Success(fromDb.map {
                                        it.mapToDomain()
                                    })
                                } else {
                                    Failure(
                                        HttpError(
                                            result.code(),
                                            Throwable("No entry found in database")
                                        )
                                    )
                                }


                            }
                        }
                        Failure(
                            HttpError(
                                result.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    } catch (e: IOException) {
                        Failure(
                            HttpError(
                                result.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    }
                },
                fetchLocal = {
                    (databaseDao as DatabaseDao_Impl).loadListsByName(request.filter.type)
                }
            )

        }
    }
}
