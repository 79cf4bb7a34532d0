/*
 * Loads one page of a playlist's items and marks the ones the user has liked. When the device is
 * online, the server response is written to the local database and then read back as domain data.
 * If the server answers with an error body, the stored copy is used instead. When offline, only
 * the stored copy is read, and only for a logged-in user. In every path, items whose id matches a
 * locally liked item get their like flag set.
 */
package ir.norvizo.data.repository.playList

import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.UserFavoriteModel
import ir.norvizo.domain.repository.playList.GetPlayListItemRepository
import java.io.IOException

/**
 * The base class is typed to the user-favorite model and entity, and it supplies the fetchData
 * helper used below.
 */
class GetPlayListItemRepositoryImple(
    private val webApi: WebApi,
    private val databaseDao: DatabaseDao,
    private val connectivity: Connectivity,
    private val sharedPreferences: SharedPreferences,
    ) : BaseRepositoryWithCache<UserFavoriteModel, UserFavoriteEntity>(), GetPlayListItemRepository {

    /**
     * Always returns a Result and never throws for a response failure. A Success may carry null
     * data when no body or stored entry exists.
     */
    override suspend fun getPlayListItem(playListItem: PlayListItemRequestModel): Result<UserFavoriteModel> {
        // The liked set is only loaded for a logged-in user, so a guest gets an empty list and no
        // item is ever marked as liked.
        val loadAllItems = if (sharedPreferences.isLoggedIn()) databaseDao.loadAllItems()
            ?.filter { it.liked } as ArrayList<GarteRenEntity> else arrayListOf()
        return if (connectivity.isConnected()) {
            // The remote and local lambdas both apply the same like-marking. The remote one marks
            // the domain model, while the local one marks the stored entity.
            fetchData(fetchRemote = {
                val myNotesRes = webApi.getNoteBook(playListItem.listId, playListItem.page)
                val result = try {
                    myNotesRes.run {
                        // On success, the favorite and its item details are persisted before the
                        // result is built.
                        if (isSuccessful) {
                            val userFavoriteEntity = body()?.mapToRoomEntity()
                            userFavoriteEntity?.let { favoriteEntity ->
                                databaseDao.addUserFavorite(favoriteEntity)
                                // Downloaded items already stored locally keep their creation time
                                val itemsEntity = databaseDao.loadAllItems()
                                    ?.filter { it.isDownloaded }?.associateBy { it.id } ?: emptyMap()
                                // Only NavaItem contents carry details to store. For example, if
                                // item 5 is already downloaded with creation time T, it is saved
                                // with time T and isDownloaded true, while a new item 6 is saved
                                // as mapped.
                                val parsedItemsEntity = favoriteEntity.contents!!.filterIsInstance<NavaItem>().map {
                                    val itemEntity = it.detail!!.mapToRoomEntity()
                                    val existingItem = itemsEntity[itemEntity.id]
                                    if (existingItem != null) {
                                        itemEntity.copy(
                                            createTime = existingItem.createTime,
                                            isDownloaded = true
                                        )
                                    } else {
                                        itemEntity
                                    }
                                }
                                // The item details are stored after the favorite itself.
                                databaseDao.addAllItems(parsedItemsEntity)
                            }
                            Success(userFavoriteEntity?.mapToDomain())
                        } else {
                            // An error response with a body falls back to the stored favorite for
                            // this list id.
                            if (!isSuccessful && errorBody() != null) {
                                HttpError(
                                    code(), Throwable(message()),
                                )
                                // Returning from fetchData here skips the like-marking below,
                                // which only runs on a Success.
                                val favoriteEntity = databaseDao.loadUserFavorite(playListItem.listId)
                                    ?: return@fetchData Failure(
                                        HttpError(
                                            code(),
                                            Throwable("No entry found in database")
                                        )
                                    )
                                Success(favoriteEntity.mapToDomain())
                            } else Failure(
                                HttpError(
                                    code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        }
                    }
                } catch (_: IOException) {
                    // An IOException while reading the response is reported with the response's
                    // HTTP code.
                    Failure(with(myNotesRes) {
                        HttpError(
                            code(),
                            Throwable("Something went wrong, please try again.")
                        )
                    })
                }
                if (result is Success<*>) {
                    (result.data as UserFavoriteModel?)?.let { userFavoriteModel ->
                        userFavoriteModel.contents?.forEach { item ->
                            loadAllItems.takeIf { it.isNotEmpty() }?.let { offlineItem ->
                                offlineItem.forEach { savedItem ->
                                    if (item.id == savedItem.id) {
                                        // Likes are only ever set to true here, never cleared. For
                                        // example, with liked ids {3, 7} and contents 3 and 4,
                                        // only item 3 is flagged.
                                        item.like = true
                                    }
                                }
                            }
                        }
                    }
                }
                result
            }, fetchLocal = {
                databaseDao.loadUserFavorite(playListItem.listId)?.also { favoriteEntity ->
                    favoriteEntity.contents?.filterIsInstance<NavaItem>()?.forEach { item ->
                        loadAllItems.takeIf { it.isNotEmpty() }?.let { offlineItem ->
                            offlineItem.forEach { savedItem ->
                                if (item.id == savedItem.id) {
                                    // This marks the stored entity's items before the base class
                                    // handles the local result.
                                    item.like = true
                                }
                            }
                        }
                    }
                }
            })
        } else {
            if (sharedPreferences.isLoggedIn()) {
                // The offline path is reached only for a logged-in user, and it uses the same
                // marking as fetchLocal.
                val userFavorite = databaseDao.loadUserFavorite(playListItem.listId)?.also { favoriteEntity ->
                    favoriteEntity.contents?.filterIsInstance<NavaItem>()?.forEach { item ->
                        loadAllItems.takeIf { it.isNotEmpty() }?.let { offlineItem ->
                            offlineItem.forEach { savedItem ->
                                if (item.id == savedItem.id) {
                                    item.like = true
                                }
                            }
                        }
                    }
                }
                // A missing stored entry still yields a Success with null data rather than a
                // Failure.
                Success(userFavorite?.mapToDomain())
            } else {
                // A guest with no connection gets code -1 with an empty Throwable.
                Failure(HttpError(-1, Throwable()))
            }
        }
    }
}
