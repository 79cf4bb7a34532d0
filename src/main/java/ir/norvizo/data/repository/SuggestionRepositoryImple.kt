/*
 * Fetches search suggestions for a query straight from the web API with no caching, using the
 * BaseRepository fetchData and toResult helpers to wrap the call.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SuggestionModel
import ir.norvizo.domain.repository.SuggestionRepository

class SuggestionRepositoryImple(
    private val webApi: WebApi
) : BaseRepository<List<SuggestionModel>>(), SuggestionRepository {
    /**
     * The query is passed to the API unchanged; any conversion of the response to a Result happens
     * inside toResult.
     */
    override suspend fun getSuggestion(query: String): Result<List<SuggestionModel>> {
        return fetchData {
            return@fetchData toResult {
                webApi.getSuggestions(query)
            }
        }
    }
}
