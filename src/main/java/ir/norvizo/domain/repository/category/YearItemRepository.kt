/*
 * Declares a suspending fetch of YearModel entries for a SearchModelRequest, as a list in Result.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.YearModel

interface YearItemRepository {
    suspend fun getYears(request : SearchModelRequest): Result<List<YearModel>>
}
