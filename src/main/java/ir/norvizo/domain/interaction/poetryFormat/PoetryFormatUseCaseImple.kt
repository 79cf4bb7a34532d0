/*
 * execute forwards the search request to the repository's getPoetryFormat and returns the
 * Result<List<PoetryFormatModel>> it gives, unchanged.
 */
package ir.norvizo.domain.interaction.poetryFormat

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.repository.category.PoetryFormatItemRepository

class PoetryFormatUseCaseImple(override val poetryFormatItemRepository: PoetryFormatItemRepository) : PoetryFormatUseCase {
    override suspend fun execute(request: SearchModelRequest) = poetryFormatItemRepository.getPoetryFormat(request)
}
