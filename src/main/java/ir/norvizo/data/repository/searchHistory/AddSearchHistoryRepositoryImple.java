package ir.norvizo.data.repository.searchHistory;

import ir.norvizo.data.database.DatabaseDao;
import ir.norvizo.data.repository.base.BaseRepository;
import ir.norvizo.domain.model.SearchHistory;
import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository;

/**
 * Works on the local database only; it holds no web API.
 */
public final class AddSearchHistoryRepositoryImple extends BaseRepository<SearchHistory> implements AddSearchHistoryRepository {
   public final DatabaseDao databaseDao;

   public AddSearchHistoryRepositoryImple(DatabaseDao databaseDao) {
      this.databaseDao = databaseDao;
   }
}
