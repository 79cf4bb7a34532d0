/*
 * Declares a suspending fetch of SuggestionModel entries for a query string, as a list.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SuggestionModel

interface SuggestionRepository {
    suspend fun getSuggestion(query: String): Result<List<SuggestionModel>>
}
