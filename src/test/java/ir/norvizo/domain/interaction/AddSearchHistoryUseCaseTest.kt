/*
 * Builds the search-history use case by hand on top of Koin's DatabaseDao and checks that the
 * invoke operator and execute each store one row, returned in the order the queries were added.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.NavaDatabase
import ir.norvizo.data.repository.searchHistory.AddSearchHistoryRepositoryImple
import ir.norvizo.domain.interaction.seachHistory.AddSearchHistoryUseCase
import ir.norvizo.domain.interaction.seachHistory.AddSearchHistoryUseCaseImple
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.onMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Search queries saved through the use case land in search_history as separate rows. */
@RunWith(RobolectricTestRunner::class)
class AddSearchHistoryUseCaseTest {
    private val koin get() = GlobalContext.get()

    @After fun close() = koin.get<NavaDatabase>().close()

    @Test
    fun eachQueryIsStoredAsItsOwnRow() = onMainLooper {
        val dao = koin.get<DatabaseDao>()
        // The repository wraps the same dao the test reads back from, so the assertion sees the
        // rows the use case wrote.
        val useCase: AddSearchHistoryUseCase = AddSearchHistoryUseCaseImple(AddSearchHistoryRepositoryImple(dao))
        // useCase(...) goes through the invoke operator, while the next line calls execute
        // directly.
        useCase(SearchHistory(name = "first"))
        useCase.execute(SearchHistory(name = "second"))
        assertEquals(listOf("first", "second"), dao.getSearchHistory().map { it.name })
    }
}
