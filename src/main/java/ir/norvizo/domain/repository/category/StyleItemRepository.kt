/*
 * Declares a suspending fetch of Style entries for a SearchModelRequest, as a list.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Style

interface StyleItemRepository {
    suspend fun getStyles(request: SearchModelRequest): Result<List<Style>>
}
