/*
 * Contract for a search that answers with a list of PaginationSearchModel pages rather than a
 * single page, from one request.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.repository.MultipleSearchRepository

interface MultipleSearchUseCase {
    val multipleSearchRepository: MultipleSearchRepository
    suspend fun getSearchedItems(request: MultipleSearchModelRequest): Result<List<PaginationSearchModel>>
}
