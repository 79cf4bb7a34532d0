/*
 * Declares a suspending fetch of Subject entries for a SearchModelRequest, as a list in Result.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Subject

interface SubjectItemRepository {
    suspend fun getSubject(request: SearchModelRequest): Result<List<Subject>>
}
