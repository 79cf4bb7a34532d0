/*
 * Declares a suspending fetch of Eulogist entries for a SearchModelRequest, as a list in Result.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Eulogist

interface EulogistItemRepository {
    suspend fun getEulogist(request: SearchModelRequest): Result<List<Eulogist>>
}
