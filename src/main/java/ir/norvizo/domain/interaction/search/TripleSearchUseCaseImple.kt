/*
 * getSearchItem passes the request straight to the repository method of the same name and returns
 * its Result.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.domain.repository.TripleSearchRepository

class TripleSearchUseCaseImple(override val tripleSearchRepository: TripleSearchRepository) : TripleSearchUseCase {
    override suspend fun getSearchItem(request: TripleSearchRequest) = tripleSearchRepository.getSearchItem(request)
}
