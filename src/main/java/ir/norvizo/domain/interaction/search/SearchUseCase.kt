/*
 * Contract for one paged search; execute is a default alias of search, and no repository property
 * is declared.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel

interface SearchUseCase {
    suspend fun search(requestModel: SearchModelRequest): Result<PaginationSearchModel>
    suspend fun execute(requestModel: SearchModelRequest) = search(requestModel)
}
