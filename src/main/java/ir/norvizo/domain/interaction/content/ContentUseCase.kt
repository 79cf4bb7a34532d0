/*
 * Contract for fetching a list of ContentModel from a SearchModelRequest through the exposed
 * ContentItemRepository.
 */
package ir.norvizo.domain.interaction.content

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ContentModel
import ir.norvizo.domain.repository.category.ContentItemRepository

interface ContentUseCase {
    val repository: ContentItemRepository
    suspend fun getContent(request: SearchModelRequest): Result<List<ContentModel>>
}
