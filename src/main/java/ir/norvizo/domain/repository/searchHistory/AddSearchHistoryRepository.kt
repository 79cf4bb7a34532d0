/*
 * Declares a suspending add of one SearchHistory entry that returns nothing.
 */
package ir.norvizo.domain.repository.searchHistory

import ir.norvizo.domain.model.SearchHistory

interface AddSearchHistoryRepository {
    suspend fun addSearchHistory(searchHistory: SearchHistory)
}
