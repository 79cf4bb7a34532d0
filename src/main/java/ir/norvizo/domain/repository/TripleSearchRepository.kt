/*
 * Declares a suspending search that returns a TripleSearchModel for a TripleSearchRequest, wrapped
 * in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TripleSearchModel

interface TripleSearchRepository {
    suspend fun getSearchItem(request: TripleSearchRequest): Result<TripleSearchModel>
}
