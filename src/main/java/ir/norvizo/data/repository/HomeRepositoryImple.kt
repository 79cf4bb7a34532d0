/*
 * Returns home page content for a page name and optional page number, using a cached
 * HomeModelEntity from DatabaseDao while its expire time is still at least a minute ahead, and
 * otherwise fetching from WebApi through fetchDataWithCache. On a successful fetch, the stored row
 * for that pageName and page is deleted and the mapped entity is inserted in its place. A cached
 * entry is skipped in favour of the remote path when creator mode is on or the request sets
 * getNewData. On both the cache and the remote paths, children of rows whose contentType is "nava"
 * get like set to true when their id matches a liked item from the database, which is loaded only
 * for a logged-in user.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.HomeModelEntity
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.RoomMapper
import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.data.repository.base.BaseRepositoryWithCache
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.repository.HomePageRepository
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Uses databaseDao for the cached page and the liked items, webApi for remote pages, and
 * sharedPreferences for the login state, creator mode and language.
 */
class HomeRepositoryImple(
    private val databaseDao: DatabaseDao,
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences
) : BaseRepositoryWithCache<HomeModel, HomeModelEntity>(), HomePageRepository {

    /**
     * The result is the rebuilt cached model when the cache is fresh. Otherwise it is whatever
     * fetchDataWithCache returns for the remote and local lambdas below.
     */
    override suspend fun getHome(item: PageRequestModel): Result<HomeModel> {
        val pageName = item.pageName
        val page = item.page
        val cacheItem: HomeModelEntity? = databaseDao.loadHomeModel(pageName, page)
        // Starts empty, so a user who is not logged in never gets likes marked. loadAllItems may
        // yield null, which leaves navsList null; both marking loops tolerate that.
        var navsList: List<GarteRenEntity>? = mutableListOf()
        if (sharedPreferences.isLoggedIn()) {
            navsList = databaseDao.loadAllItems()?.filter { it.liked }
        }

        // All three conditions must hold to read the cache. A cache entry with creator mode on, or
        // a request with getNewData, goes to the plain remote path at the bottom.
        return if (cacheItem != null && !sharedPreferences.isCreatorMode() && !item.getNewData) {

            // The parse uses the default time zone. If parse returns null, mDate!! throws.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mDate = sdf.parse(cacheItem.cacheTime.expireTime)
            val timeInMilliseconds = mDate!!.time
            val timeInnMin = timeInMilliseconds-System.currentTimeMillis()
            // Remaining time is truncated to whole minutes. For example, expiry at 10:05:00 with
            // the clock at 10:04:30 leaves 30000 ms, which toMinutes turns into 0, so the cache
            // counts as expired and a refresh runs.
            if (TimeUnit.MILLISECONDS.toMinutes(timeInnMin)  > 0L) {
                val newRows = mutableListOf<HomeItemRows<Any?>>()
                // Each cached row is copied field by field into a new HomeItemRows. Only the
                // children list is rebuilt.
                for (i in cacheItem.rows) {

                    val id = i.id
                    val contentType = i.contentType
                    val name = i.name
                    val sort = i.sort
                    val order = i.order
                    val slug = i.slug
                    val textColor = i.textColor
                    val backColor = i.backColor
                    val imageBackground = i.imageBackground
                    val item = i.item
                    val children = mutableListOf<Any?>()
                    for (j in i.children) {
                        // Children of "nava" rows are cast to NavaItem, so a child of another type
                        // in such a row would throw ClassCastException. The same child object is
                        // marked and then added, so the cached entity's items are changed in
                        // place. like is only ever set to true here, never cleared.
                        if (i.contentType == "nava") {
                            if (navsList != null) {
                                for (k in navsList) {
                                    if ((j as NavaItem).id == k.id) {
                                        j.like = true
                                    }
                                }
                            }
                        }
                        children.add(j)
                    }
                    newRows.add(
                        HomeItemRows(
                            id,
                            contentType,
                            name,
                            sort,
                            order,
                            slug,
                            textColor,
                            backColor,
                            imageBackground,
                            item,
                            children
                        )
                    )
                }
                val homeModel = HomeModel(newRows, cacheItem.cacheTime, cacheItem.page)
                Success(homeModel)
            } else {
                // Expired-cache path. Here cacheItem is known to be non-null, which is why its id
                // can be reused below.
                fetchDataWithCache(
                    fetchRemote = {

                        val response = if (page != null) {
                            // A non-null page selects the paged endpoint. Otherwise the default
                            // endpoint takes only the language and pageName.
                            webApi.getHomePageByPage(
                                sharedPreferences.getLanguage(),
                                pageName,
                                page
                            )
                        } else {
                            webApi.getHomePageDefault(
                                sharedPreferences.getLanguage(),
                                pageName
                            )
                        }
                        val homeResult: Result<HomeModel> = try {
                            // The try covers only the body mapping and database work. The webApi
                            // call above runs outside it, so the catch does not cover it.
                            if (response.isSuccessful) {
                                //map it to room entity
                                val result =
                                    (response.body() as RoomMapper<*>?)?.mapToRoomEntity() as HomeModelEntity?
                                //save it to cache
                                databaseDao.deleteHomeByPageName(pageName, page)
                                // The new entity takes the id of the deleted cache entry, and its
                                // page and pageName are set from the request so later loads find it.
                                result?.id = cacheItem.id
                                // Without these assignments, loadHomeModel(pageName, page) might
                                // not find the inserted row on the next call.
                                result?.page = page
                                result?.pageName = pageName
                                // If the body or its mapping is null, the old row has already been
                                // deleted and nothing is inserted. The result is then a Success
                                // whose data is null.
                                if (result != null) {
                                    databaseDao.insertHome(result)
                                }

                                val homeModel = result?.mapToDomain()
                                Success(homeModel, 0)
                            } else {
                                // Inside this else, !response.isSuccessful is always true, so only
                                // errorBody decides the branch. With an error body, the local row
                                // is returned if present. Because the delete ran only on success,
                                // that row is still the expired entry.
                                if (!response.isSuccessful && response.errorBody() != null) {
                                    val error = HttpError(response.code(), Throwable(response.message()))
                                    val loaded = databaseDao.loadHomeModel(pageName, page)
                                    if (loaded != null) {
                                        Success((loaded).mapToDomain())
                                    } else {
                                        Failure(
                                            HttpError(
                                                response.code(),
                                                Throwable("No entry found in database")
                                            )
                                        )
                                    }

                                } else {
                                    val error =
                                        HttpError(
                                            response.code(),
                                            Throwable("Something went wrong, please try again.")
                                        )
                                    Failure(error)
                                }
                            }
                        } catch (e: IOException) {
                            // The failure reuses the HTTP code of the response already received.
                            Failure(
                                HttpError(
                                    response.code(),
                                    Throwable("Something went wrong, please try again.")
                                )
                            )
                        }

                        // mark the liked nava items of the fetched rows
                        if (homeResult is Success) {
                            // Same like-marking as the cache path, applied to the fetched model.
                            // It is skipped when navsList is null or empty and when the data or
                            // its rows are null.
                            val homeModel = homeResult.data
                            if (homeModel != null) {
                                val rows = homeModel.rows
                                if (rows != null) {
                                    for (row in rows) {
                                        if (row.contentType == "nava") {
                                            for (child in row.children) {
                                                if (!navsList.isNullOrEmpty()) {
                                                    for (nava in navsList) {
                                                        if ((child as NavaItem).id == nava.id) {
                                                            child.like = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return@fetchDataWithCache homeResult

                    },

                    fetchLocal = {
                        val cacheItem: HomeModelEntity? =
                            databaseDao.loadHomeModel(pageName, page)

                        cacheItem

                    }
                )

            }

        } else {
            // Taken when nothing is cached, creator mode is on, or getNewData is set. There is no
            // cache item here to take an id from.
            fetchDataWithCache(
                fetchRemote = {

                    val response = if (page != null) {
                        webApi.getHomePageByPage(
                            sharedPreferences.getLanguage(),
                            pageName,
                            page
                        )
                    } else {
                        webApi.getHomePageDefault(
                            sharedPreferences.getLanguage(),
                            pageName
                        )
                    }
                    val homeResult: Result<HomeModel> = try {
                        if (response.isSuccessful) {
                            //map it to room entity
                            val result =
                                (response.body() as RoomMapper<*>?)?.mapToRoomEntity() as HomeModelEntity?
                            //save it to cache
                            databaseDao.deleteHomeByPageName(pageName, page)
                            // The id set here is item.id + 1 and stays only on result and its
                            // domain mapping. The inserted entity below is built afresh with 0 as
                            // its first argument.
                            result?.apply {
                                // item here is the PageRequestModel parameter, because this block
                                // has no HomeItemRows item in scope.
                                id = item.id.plus(1)
                                this.page = page
                                this.pageName = pageName
                            }
                            // result!! throws NullPointerException when the body or its mapping is
                            // null. In that case the old row for this pageName and page has
                            // already been deleted.
                            databaseDao.insertHome(
                                HomeModelEntity(0, result!!.rows, result.cacheTime, page, pageName)
                            )

                            // Reached only when result is non-null, because the result!! above has
                            // already thrown otherwise.
                            val homeModel = result.mapToDomain()
                            Success(homeModel, 0)
                        } else {
                            // As in the expired path, this falls back to the stored row when the
                            // error response has a body. If that row is missing, the result is a
                            // Failure carrying the response code.
                            if (!response.isSuccessful && response.errorBody() != null) {
                                val error = HttpError(response.code(), Throwable(response.message()))
                                val loaded = databaseDao.loadHomeModel(pageName, page)
                                if (loaded != null) {
                                    Success((loaded).mapToDomain())
                                } else {
                                    Failure(
                                        HttpError(
                                            response.code(),
                                            Throwable("No entry found in database")
                                        )
                                    )
                                }

                            } else {
                                // Reached when the call fails without an error body. The result is
                                // a generic Failure with the response code.
                                val error =
                                    HttpError(
                                        response.code(),
                                        Throwable("Something went wrong, please try again.")
                                    )
                                Failure(error)
                            }
                        }
                    } catch (e: IOException) {
                        // Catches an IOException from the work inside the try and turns it into a
                        // Failure with the response's code.
                        Failure(
                            HttpError(
                                response.code(),
                                Throwable("Something went wrong, please try again.")
                            )
                        )
                    }

                    // mark the liked nava items of the fetched rows
                    if (homeResult is Success) {
                        // Marks liked NavaItem children of the fetched rows in the same way as the
                        // other two paths.
                        val homeModel = homeResult.data
                        if (homeModel != null) {
                            val rows = homeModel.rows
                            if (rows != null) {
                                for (row in rows) {
                                    if (row.contentType == "nava") {
                                        for (child in row.children) {
                                            if (!navsList.isNullOrEmpty()) {
                                                for (nava in navsList) {
                                                    if ((child as NavaItem).id == nava.id) {
                                                        child.like = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return@fetchDataWithCache homeResult

                },
                fetchLocal = {
                    val cacheItem: HomeModelEntity? =
                        databaseDao.loadHomeModel(pageName, page)

                    cacheItem

                }
            )
        }
    }

}
