/*
 * Contract for fetching subject categories; only getSubject is abstract, and every other method
 * here is a default that ends in a getSubject call.
 */
package ir.norvizo.domain.interaction.subject

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.repository.category.SubjectItemRepository

interface SubjectItemUseCase {
    val subjectItemRepository: SubjectItemRepository
    suspend fun getSubject(request: SearchModelRequest): Result<List<Subject>>
    /**
     * getSubjects, getSubjectItems and invoke return exactly what getSubject returns for the same
     * request.
     */
    suspend fun getSubjects(request: SearchModelRequest) = getSubject(request)
    suspend fun getSubjectItems(request: SearchModelRequest) = getSubject(request)
    suspend operator fun invoke(request: SearchModelRequest) = getSubject(request)
    /** The subjects of one filter type. */
    suspend fun getAllSubject(filterType: String) = getSubject(SearchModelRequest(filter = SearchModelRequest.Filter(type = filterType)))
}
