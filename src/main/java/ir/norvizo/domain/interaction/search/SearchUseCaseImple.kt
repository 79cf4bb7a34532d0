/*
 * Runs a search by handing the request to SearchRepository and returning its paginated Result
 * unchanged.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.repository.SearchRepository

class SearchUseCaseImple(private val repository: SearchRepository) : SearchUseCase {
    override suspend fun search(requestModel: SearchModelRequest): Result<PaginationSearchModel>{
        // Suspends until the repository call completes, and adds no mapping or error handling of
        // its own.
        return repository.getSearchItem(requestModel)
    }
}
