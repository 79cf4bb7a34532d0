/*
 * Saves one search the user made: the name, times and usage count of the SearchHistory are copied
 * into a new SearchHistoryEntity and inserted through the DAO.
 */
package ir.norvizo.data.repository.searchHistory

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.SearchHistoryEntity
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddSearchHistoryRepositoryImple(val databaseDao: DatabaseDao) : BaseRepository<SearchHistory>(), AddSearchHistoryRepository {
    /** Stored as a new row: id 0 lets the table number it. */
    override suspend fun addSearchHistory(searchHistory: SearchHistory) = withContext(Dispatchers.IO) {
        // The insert runs on the IO dispatcher, so a caller on the main dispatcher does not block
        // on the database write.
        with(searchHistory) { databaseDao.insertSearchHistory(SearchHistoryEntity(0, name, createTime, lastEditTime, countUsage)) }
    }
}
