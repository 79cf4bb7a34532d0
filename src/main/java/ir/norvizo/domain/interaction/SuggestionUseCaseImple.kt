/*
 * Forwards the query to the repository and returns its suggestion list Result unchanged, with no
 * trimming or length check.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SuggestionModel
import ir.norvizo.domain.repository.SuggestionRepository

class SuggestionUseCaseImple(override val repository: SuggestionRepository) : SuggestionUseCase {
    override suspend fun getSuggestion(query: String): Result<List<SuggestionModel>> = repository.getSuggestion(query)
}
