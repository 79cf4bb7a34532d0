/*
 * Declares a parameterless suspend getFilters that returns a Result of Filters, with the
 * repository exposed.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Filters
import ir.norvizo.domain.repository.GetFilterRepository

interface GetFiltersUseCase {
    val repository: GetFilterRepository
    suspend fun getFilters(): Result<Filters>
}
