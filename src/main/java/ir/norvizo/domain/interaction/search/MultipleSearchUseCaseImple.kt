/*
 * getSearchedItems forwards the request to the repository's getSearchItem; the name differs
 * between the two layers but the Result passes through unchanged.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.domain.repository.MultipleSearchRepository

class MultipleSearchUseCaseImple(override val multipleSearchRepository: MultipleSearchRepository) : MultipleSearchUseCase {
    override suspend fun getSearchedItems(request: MultipleSearchModelRequest) = multipleSearchRepository.getSearchItem(request)
}
