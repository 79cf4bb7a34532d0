/*
 * Contract for fetching the list of poem formats, taking the same search request type used for
 * styles, subjects and years.
 */
package ir.norvizo.domain.interaction.poetryFormat

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PoetryFormatModel
import ir.norvizo.domain.repository.category.PoetryFormatItemRepository

interface PoetryFormatUseCase {
    val poetryFormatItemRepository: PoetryFormatItemRepository
    suspend fun execute(request: SearchModelRequest): Result<List<PoetryFormatModel>>
}
