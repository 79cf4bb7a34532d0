/*
 * getSubject forwards the request to the repository's getSubject, so every alias in the interface
 * reaches the repository through this one call.
 */
package ir.norvizo.domain.interaction.subject

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.repository.category.SubjectItemRepository

class SubjectItemUseCaseImple(override val subjectItemRepository: SubjectItemRepository) : SubjectItemUseCase {
    override suspend fun getSubject(request: SearchModelRequest) = subjectItemRepository.getSubject(request)
}
