/*
 * Implements GetSearchHistoryRepository through BaseRepository, using a list of SearchHistory as
 * the result type, and declares no members.
 */
package ir.norvizo.data.repository.searchHistory;

import ir.norvizo.data.repository.base.BaseRepository;
import ir.norvizo.domain.model.SearchHistory;
import ir.norvizo.domain.repository.searchHistory.GetSearchHistoryRepository;

import java.util.List;

public final class GetSearchHistoryRepositoryImple extends BaseRepository<List<? extends SearchHistory>> implements GetSearchHistoryRepository {
}
