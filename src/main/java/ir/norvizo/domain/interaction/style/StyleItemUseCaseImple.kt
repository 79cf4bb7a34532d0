/*
 * getStyles forwards the request to the repository's getStyles and returns its Result<List<Style>>
 * unchanged; invoke comes from the interface default.
 */
package ir.norvizo.domain.interaction.style

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.repository.category.StyleItemRepository

class StyleItemUseCaseImple(override val styleItemRepository: StyleItemRepository) : StyleItemUseCase {
    override suspend fun getStyles(request: SearchModelRequest) = styleItemRepository.getStyles(request)
}
