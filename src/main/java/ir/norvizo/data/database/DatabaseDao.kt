/*
 * Every call is synchronous and returns only after its statement finishes. The implementation
 * reads on a read-only connection and writes inside a transaction, so batch methods such as
 * addAllItems or savePlayingQueue store either all rows or none. Several methods are aliases with
 * identical implementations, such as loadAllItems and getNavaDetails, loadGarteRen and
 * getNavaById, and getAll and getSearchHistory, so changing the body of one leaves its twin as it
 * was. The eulogists table has no method here.
 */
package ir.norvizo.data.database

import ir.norvizo.data.database.model.*

/**
 * The app's one DAO over NavaDatabase; DatabaseDao_Impl runs each call on the database.
 */
interface DatabaseDao {
    // nava_detail
    fun loadAllItems(): List<GarteRenEntity>?
    fun getNavaDetails(): List<GarteRenEntity>?
    fun loadGarteRen(id: String): GarteRenEntity?
    fun getNavaById(id: String): GarteRenEntity?
    fun getGarteRenPage(limit: Int, offset: Int, type: String): List<GarteRenEntity>
    fun saveGarteRen(entity: GarteRenEntity)
    // addAllItems, insertAllNavas and addToGarteRenDb behave the same.
    fun addAllItems(items: List<GarteRenEntity>)
    fun insertAllNavas(items: List<GarteRenEntity>)
    fun addToGarteRenDb(items: List<GarteRenEntity>)
    fun updateLike(liked: Boolean, id: String): Int
    fun changeGarteRenStatus(id: String)
    fun deleteGarteRen(id: String)
    fun deleteDownload(id: String)
    fun deleteDownloadedSounds(ids: List<String>)
    fun deleteAllNavaDetails()
    fun clearAllNavas()

    // row_nava
    fun loadAllLists(): List<RowNavaEntity>
    // getRowNavas and loadAllLists read the same rows.
    fun getRowNavas(): List<RowNavaEntity>?
    fun loadRowNava(slug: String): RowNavaEntity?
    fun insertRowNava(entity: RowNavaEntity)
    fun addToNavaListsDb(items: List<RowNavaEntity>)
    fun deleteRowNava(slug: String)

    // user_play_list
    fun loadAllUnits(): List<UserFavoriteEntity>?
    fun loadUserFavorite(id: String): UserFavoriteEntity?
    fun userFavoriteById(id: String): UserFavoriteEntity?
    fun addUserFavorite(entity: UserFavoriteEntity)
    // Writes the list with INSERT OR REPLACE, so existing ids are overwritten.
    fun upsertAllUnits(items: List<UserFavoriteEntity>)
    fun updateUserFavorite(entity: UserFavoriteEntity)
    fun deleteUserFavoriteById(id: String)
    fun deleteAllNavlist()

    // subjects, user_notebook
    fun loadUnitsByName(type: String): List<SubjectEntity>?
    fun insertAll(subjects: List<SubjectEntity>)
    fun deleteAllNoteBooks()

    // home_model
    fun loadHomeModel(pageName: String, page: Int?): HomeModelEntity?
    fun insertHome(entity: HomeModelEntity)
    // A null page matches rows that were stored with a null page.
    fun deleteHomeByPageName(pageName: String, page: Int?)
    fun deleteAllHome()

    // search_history
    fun getAll(): List<SearchHistoryEntity>?
    fun getSearchHistory(): List<SearchHistoryEntity>
    fun deleteSearchHistory(id: Int)
    fun insertSearchHistory(entity: SearchHistoryEntity)

    // log
    fun saveLog(entity: LogEntity)
    // getAllLogs and getAllLog return the same rows, as do deleteLogs and deleteAllLog.
    fun getAllLogs(): List<LogEntity>
    fun getAllLog(): List<LogEntity>
    fun updateLog(entities: List<LogEntity>): Int
    fun deleteLogs()
    fun deleteAllLog()

    // nava_info
    fun getAppInfo(): NavaAppInfo?
    fun insertUpdateData(info: NavaAppInfo)

    // playing_queue, original_playing_queue
    fun getPlayingQueue(): List<PlayingQueue>
    fun savePlayingQueue(items: List<PlayingQueue>)
    fun deletePlayingQueue()
    fun getOriginalPlayingQueue(): List<OriginalPlayingQueue>
    fun saveOriginalPlayingQueue(items: List<OriginalPlayingQueue>)
    fun deleteOriginalPlayingQueue()
}
