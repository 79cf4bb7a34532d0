/*
 * Contract for fetching year categories for a search request, with the repository exposed as a
 * public property.
 */
package ir.norvizo.domain.interaction.year

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.YearModel
import ir.norvizo.domain.repository.category.YearItemRepository

interface YearItemUseCase {
    val yearItemRepository: YearItemRepository
    suspend fun getYears(request : SearchModelRequest): Result<List<YearModel>>
}
