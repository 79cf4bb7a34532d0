/*
 * Returns the subjects for a request's filter type, either from the rows stored locally for that
 * type or from the web API. It first loads the stored rows for the type. If there are none, or the
 * request forbids the cache, it fetches remotely through fetchDataList. Otherwise it checks the
 * age of the stored data: if it is older than Constant.defaultLimit days it refreshes remotely,
 * and if not it returns the stored rows as they are. The remote lambdas map network items to
 * entities and store them under an id made of subject id plus type. When the server answers with
 * an error body, they fall back to the database rows.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.SubjectEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.repository.category.SubjectItemRepository
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The DAO, API and preferences are shared by both remote lambdas and the cache branch; preferences
 * only supply the language sent with each subject request.
 */
class SubjectItemRepositoryImple(
    private val databaseDao: DatabaseDao,
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences,
) : BaseRepositoryWithCache<Subject, SubjectEntity>(), SubjectItemRepository {

    /**
     * Gets its result in one of three ways: fetchDataList with a remote and a local lambda, the
     * same after an age check, or a direct Success built from the already-loaded rows.
     */
    override suspend fun getSubject(request: SearchModelRequest): Result<List<Subject>> {

        // The non-null assertion on filter.type throws before any network or cache decision when
        // the request carries no type.
        val dd = databaseDao.loadUnitsByName(request.filter.type!!)
        // A remote fetch happens when the stored list is null or empty, or when the caller sets
        // canUseFromCache to false, even if fresh rows exist.
        if (dd.isNullOrEmpty() || !request.canUseFromCache) {
            return fetchDataList(
                fetchRemote = {
                    val response = webApi.getSubjects(sharedPreferences.getLanguage(), request.filter)
                    try {
                        // Check if the response is successful (status code 2xx)
                        if (response.isSuccessful) {
                            // Access the response body
                            response.body()?.let { product ->

                                //map model.
                                val entities = product.map {
                                    it.mapToRoomEntity()
                                }

                                // Entities are written back only when the request permits caching,
                                // so a cache-bypassing request never overwrites stored rows.
                                if (request.canUseFromCache) {
                                    val entityType = entities.map {
                                        // The stored id joins the subject id and the filter type,
                                        // so subject 5 under type "x" becomes "5x" and stays
                                        // distinct from the same subject stored under another
                                        // type.
                                        SubjectEntity(
                                            id = "${it.id}${request.filter.type}",
                                            name = it.getName().toString(),
                                            type = request.filter.type,
                                            subSubjects = it.subSubjects
                                        )
                                    }
                                    databaseDao.insertAll(
                                        subjects = entityType
                                    )
                                }

                                //return result.
                                return@fetchDataList Success(entities.map { it.mapToDomain() })
                            }
                        }
                        // A 2xx response with a null body skips the block above and also fails
                        // this check, so it reaches the generic failure below. An error response
                        // with a body instead reloads the rows for the type and returns them as
                        // Success, failing only when the DAO returns null.
                        if (!response.isSuccessful && response.errorBody() != null) {
                            // Access the error body
                            val errorMessage = HttpError(
                                response.code(), Throwable(
                                    response.message()
                                )
                            )

                            // Fall back to the cached data
                            return@fetchDataList databaseDao.loadUnitsByName(request.filter.type!!)?.let { data ->
                                Success(data.map { it.mapToDomain() })
                            } ?: let {
                                Failure(
                                    HttpError(
                                        response.code(),
                                        Throwable("No entry found in database")
                                    )
                                )
                            }
                        }
                        // Reached for non-2xx responses with no error body and for successful
                        // responses whose body is null.
                        return@fetchDataList Failure(
                            HttpError(
                                response.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    } catch (e: IOException) {
                        return@fetchDataList Failure(
                            HttpError(
                                response.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    }
                },
                fetchLocal = {
                    databaseDao.loadUnitsByName(request.filter.type!!)
                })
        } else {
            //is cache
            val curDate = Date(System.currentTimeMillis())
            // dd is non-empty in this branch, and the age is taken from the createTime of its
            // first row only.
            val savedDate = Date(dd[0].createTime)
            val diffInMillis: Long = curDate.time - savedDate.time
            // toDays truncates, so 47 hours gives 1 day. A refresh happens only when the whole
            // days are strictly greater than Constant.defaultLimit; at exactly the limit the
            // stored rows are returned.
            val elapsedDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            if (elapsedDays > Constant.defaultLimit) {
                //need to refresh data.
                return fetchDataList(
                    fetchRemote = {
                        val response =
                            webApi.getSubjects(sharedPreferences.getLanguage(), request.filter)
                        try {
                            // Check if the response is successful (status code 2xx)
                            if (response.isSuccessful) {

                                // Access the response body
                                response.body()?.let { product ->

                                    //map model.
                                    val entities = product.map {
                                        it.mapToRoomEntity()
                                    }

                                    // In this branch canUseFromCache is known to be true, so
                                    // fetched subjects are always stored without rechecking it.
                                    val entityType = entities.map {
                                        SubjectEntity(
                                            id = "${it.id}${request.filter.type}",
                                            name = it.getName().toString(),
                                            type = request.filter.type,
                                            subSubjects = it.subSubjects
                                        )
                                    }
                                    //save with new element
                                    databaseDao.insertAll(
                                        subjects = entityType
                                    )

                                    //return result.
                                    return@fetchDataList Success(entities.map { it.mapToDomain() })
                                }
                            }
                            // The error handling matches the first remote lambda: on an error body
                            // it returns stored rows for the type, or fails if the DAO returns
                            // null.
                            if (!response.isSuccessful && response.errorBody() != null) {
                                // Access the error body
                                val errorMessage = HttpError(
                                    response.code(), Throwable(
                                        response.message()
                                    )
                                )
                                // Fall back to the cached data
                                return@fetchDataList databaseDao.loadUnitsByName(request.filter.type!!)?.let { data ->
                                    Success(data.map { it.mapToDomain() })
                                } ?: let {
                                    Failure(
                                        HttpError(
                                            response.code(),
                                            Throwable("No entry found in database")
                                        )
                                    )
                                }
                            }
                            // Non-2xx responses without an error body, and 2xx responses with a
                            // null body, end here.
                            return@fetchDataList Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        } catch (e: IOException) {
                            return@fetchDataList Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        }
                    },
                    fetchLocal = {
                        databaseDao.loadUnitsByName(request.filter.type!!)
                    })
            } else {
                //return cache.
                return Success(dd.map { it.mapToDomain() })
            }
        }
    }
}
