/*
 * Contract for fetching suggestions for a query string as a list in Result.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SuggestionModel
import ir.norvizo.domain.repository.SuggestionRepository

interface SuggestionUseCase {
    val repository: SuggestionRepository
    suspend fun getSuggestion(query: String): Result<List<SuggestionModel>>
}
