/*
 * Declares a suspending fetch of ContentModel entries for a SearchModelRequest, as a list in
 * Result.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ContentModel

interface ContentItemRepository {
    suspend fun getContent(request: SearchModelRequest): Result<List<ContentModel>>
}
