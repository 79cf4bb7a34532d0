/*
 * Builds a cold flow for one page of downloaded sounds. Each collection first emits cached list
 * rows and items from the local database, then, when a fetch is allowed, requests the same page
 * from the server. The server page is written back into the database before it is emitted. The
 * instance keeps no state between collections, because every read goes through the DAO, the
 * preferences or the connectivity check.
 */
package ir.norvizo.data.repository

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.GetDownloadedReqModel
import ir.norvizo.data.networking.responseModel.DownloadedNavaResponse
import ir.norvizo.data.networking.responseModel.getGarteRenEntity
import ir.norvizo.data.networking.responseModel.getNavaRowsEntity
import ir.norvizo.data.networking.responseModel.toDownloadedNavaResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.toNavaItem
import ir.norvizo.domain.repository.GetDownloadedSoundRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDownloadedSoundRepoImple(
    private val webApi: WebApi,
    private val databaseDao: DatabaseDao,
    private val connectivity: Connectivity,
    private val sharedPreferences: SharedPreferences
) : BaseRepository<List<DownloadedItemModel>>(), GetDownloadedSoundRepository {



    override fun getDownload(model: GetDownloadedReqModel):Flow<Result<List<DownloadedItemModel>>> = flow{
        // Reads one page of cached single items by pageSize, offset and type; these follow the
        // list rows in localList.
        val t = databaseDao.getGarteRenPage(model.pageSize,model.offset,model.type).map { it.mapToDomain() }
        val localList = mutableListOf<DownloadedItemModel>()
        // Only page 1 puts list rows (isRow = true) at the top, limited to the requested content
        // type, so later pages hold single items only.
        if (model.page == 1){
            val list = databaseDao.loadAllLists().map { it.mapToDomain() }.filter { it.contentType == model.type }
            localList.addAll(list.map { DownloadedItemModel(isRow = true, rowNavaItems = it) })
        }
        localList.addAll(t.map {e-> DownloadedItemModel(isRow = false, navaItems = e.toNavaItem()) })
        // The cache is emitted first, and only when it has entries; an empty cache leaves the
        // first emission to the branches below.
        if (localList.isNotEmpty())
            emit(Success(localList,0))
        // The server is asked only when logged in and connected, and the page is 1, getOnlineItems
        // is set or nothing was cached; for example, page 3 with 20 cached items and
        // getOnlineItems false emits the cache alone.
        if (
            sharedPreferences.isLoggedIn()
            &&
            (model.page ==1 || model.getOnlineItems || localList.isEmpty())
            &&
            connectivity.isConnected()
        ){
            var localDownloadedHeaderList : List<NavaItemRow>? =null
            // All existing lists are reloaded on page 1 and passed to getNavaRowsEntity; on later
            // pages it gets null.
            if (model.page == 1)
                localDownloadedHeaderList = databaseDao.loadAllLists().map { it.mapToDomain() }
            webApi.getDownloads(model.type, model.page, model.pageSize).toResult().apply {
                when(this){
                    is Success -> {
                        // an empty response still refreshes the cache and emits
                        var res = DownloadedNavaResponse()
                        data?.let { res = it }
                        databaseDao.addToGarteRenDb(
                            res.getGarteRenEntity()
                        )
                        databaseDao.addToNavaListsDb(
                            res.getNavaRowsEntity(localDownloadedHeaderList)
                        )
                        // Only entries whose navaItems type equals the requested type are emitted.
                        emit(Success(res.toDownloadedNavaResponse().filter { it.navaItems?.type == model.type },0))
                    }
                    is Failure -> {
                        // An error is emitted only when no cached items were shown, so a failed
                        // refresh leaves the cached list in place.
                        if (localList.isEmpty())
                        emit(this)
                    }
                }
            }

        }
        else{
            // With no fetch and an empty cache, an empty Success is still emitted, so collectors
            // receive at least one value.
            if (localList.isEmpty())
            emit(Success(listOf(), 0))

        }
    }

}
