/*
 * Contract for saving one search history entry; execute is a default alias of invoke, so
 * implementers supply only invoke.
 */
package ir.norvizo.domain.interaction.seachHistory

import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository

interface AddSearchHistoryUseCase {
    val addSearchHistoryRepository: AddSearchHistoryRepository
    suspend operator fun invoke(searchHistory: SearchHistory)
    suspend fun execute(searchHistory: SearchHistory) = invoke(searchHistory)
}
