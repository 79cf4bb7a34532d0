/*
 * Declares a suspending search that, for one MultipleSearchModelRequest, returns a list of
 * PaginationSearchModel pages in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel

interface MultipleSearchRepository {
    suspend fun getSearchItem(request: MultipleSearchModelRequest): Result<List<PaginationSearchModel>>
}
