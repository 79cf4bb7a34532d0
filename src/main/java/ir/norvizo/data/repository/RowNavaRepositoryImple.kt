/*
 * Builds one row of sound items for a slug, preferring a stored database copy when the request
 * asks for storage, otherwise fetching from the web API through BaseRepositoryWithCache's
 * fetchDataWithCache. Remote results are mapped to a Room entity, optionally replacing the stored
 * row, then mapped back to the domain model. For logged-in users, items whose id matches a liked
 * entry in the local item table get their like flag set before the Result is returned.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.repository.RowNavaRepository
import retrofit2.Response
import java.io.IOException

class RowNavaRepositoryImple(
    private val databaseDao: DatabaseDao,
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences
) :
    BaseRepositoryWithCache<NavaItemRow, RowNavaEntity>(), RowNavaRepository {
    override suspend fun getRow(rowNavaModelRequest: RowNavaModelRequest): Result<NavaItemRow> {
        // Stays empty for logged-out users, so no item is marked as liked.
        var rowsInLikeDb: ArrayList<GarteRenEntity> = arrayListOf()
        val rowNavaEntity = databaseDao.loadRowNava(rowNavaModelRequest.slug)
        // Liked items are only tracked for logged-in users
        if (sharedPreferences.isLoggedIn()) {
            rowsInLikeDb =
                databaseDao.loadAllItems()?.filter { item -> item.liked } as ArrayList<GarteRenEntity>
        }
        // With saveToDb set, a stored row with at least one item is returned directly, flagged
        // existOnLocal, with code 200 and no network call; an empty or missing row falls through
        // to the remote fetch.
        if (rowNavaModelRequest.saveToDb) {
            if (rowNavaEntity?.items?.isNotEmpty() == true)
                return Success(rowNavaEntity.mapToDomain().apply {
                    existOnLocal = true
                    // Nested id match: items 5 and 7 checked against liked ids 7 and 9 marks only
                    // item 7.
                    items?.forEach { item ->
                        rowsInLikeDb.forEach { like ->
                            if (item.id == like.id) item.like = true
                        }
                    }
                }, 200)
        }
        return fetchDataWithCache(
            fetchRemote = {
                val response: Response<NavaItemRow> =
                    webApi.getNavaItemRow(
                        rowNavaModelRequest.slug,
                        rowNavaModelRequest.limit,
                        rowNavaModelRequest.page,
                        rowNavaModelRequest.personId,
                        rowNavaModelRequest.sort,
                        rowNavaModelRequest.order
                    )
                try {
                    val data = if (response.isSuccessful) {
                        val roomEntity = response.body()?.mapToRoomEntity()
                        // Delete then insert keeps a single stored row per slug; a null body skips
                        // storage and yields Success with null data.
                        if (rowNavaModelRequest.saveToDb && roomEntity != null) {
                            databaseDao.deleteRowNava(roomEntity.slug)
                            databaseDao.insertRowNava(roomEntity)
                        }
                        Success(roomEntity?.mapToDomain(), 0)
                    } else if (!response.isSuccessful && response.errorBody() != null) {
                        val httpError = HttpError(
                            response.code(),
                            Throwable(response.message())
                        )
                        // An HTTP error with a body falls back to the stored row for the slug,
                        // even when saveToDb is false.
                        val rowEntity = databaseDao.loadRowNava(rowNavaModelRequest.slug)
                        if (rowEntity != null) {
                            Success(rowEntity.mapToDomain(), 0)
                        } else {
                            Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("No entry found in database")
                                )
                            )
                        }
                    } else {
                        // Reached when the call failed without an error body.
                        Failure(
                            HttpError(
                                response.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    }
                    // Likes are applied to both fresh and fallback rows.
                    if (data is Success) {
                        data.data?.items?.forEach { item ->
                            if (rowsInLikeDb.isNotEmpty()) {
                                rowsInLikeDb.forEach { like ->
                                    if (item.id == like.id) item.like = true
                                }
                            }
                        }
                    }
                    data
                } catch (exception: IOException) {
                    // An IOException raised while mapping or storing becomes a Failure carrying
                    // the response's status code.
                    Failure(
                        HttpError(
                            response.code(),
                            Throwable("Something went wrong, please try again.")
                        )
                    )
                }
            },
            fetchLocal = {
                databaseDao.loadRowNava(rowNavaModelRequest.slug)
            }
        )
    }
}
