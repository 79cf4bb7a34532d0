/*
 * Implements getFilters as one call to the repository's getFilters, returning its Result of
 * Filters unchanged.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Filters
import ir.norvizo.domain.repository.GetFilterRepository

class GetFiltersUseCaseImple(override val repository: GetFilterRepository) : GetFiltersUseCase {
    override suspend fun getFilters(): Result<Filters> = repository.getFilters()
}
