/*
 * Declares a suspending search that returns one PaginationSearchModel page for a
 * SearchModelRequest.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PaginationSearchModel

interface SearchRepository {
    suspend fun getSearchItem(request: SearchModelRequest): Result<PaginationSearchModel>
}
