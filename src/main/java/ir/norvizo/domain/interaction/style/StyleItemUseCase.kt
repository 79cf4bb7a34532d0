/*
 * Contract for fetching style categories for a search request; invoke is a default that calls
 * getStyles, so the use case can be called like a function.
 */
package ir.norvizo.domain.interaction.style

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Style
import ir.norvizo.domain.repository.category.StyleItemRepository

interface StyleItemUseCase {
    val styleItemRepository: StyleItemRepository
    suspend fun getStyles(request: SearchModelRequest): Result<List<Style>>
    suspend operator fun invoke(request: SearchModelRequest) = getStyles(request)
}
