/*
 * Declares a suspending fetch of PoetryFormatModel entries for a SearchModelRequest, as a list in
 * Result.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PoetryFormatModel

interface PoetryFormatItemRepository {
    suspend fun getPoetryFormat(request: SearchModelRequest): Result<List<PoetryFormatModel>>
}
