/*
 * invoke stores the entry through the repository; its return type is inferred from
 * addSearchHistory, which must return Unit to match the interface.
 */
package ir.norvizo.domain.interaction.seachHistory

import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository

class AddSearchHistoryUseCaseImple(override val addSearchHistoryRepository: AddSearchHistoryRepository) : AddSearchHistoryUseCase {
    override suspend fun invoke(searchHistory: SearchHistory) = addSearchHistoryRepository.addSearchHistory(searchHistory)
}
