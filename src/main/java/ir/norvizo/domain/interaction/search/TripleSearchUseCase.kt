/*
 * Contract for the search that yields one TripleSearchModel from a TripleSearchRequest, with the
 * repository exposed as a public property.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TripleSearchModel
import ir.norvizo.domain.repository.TripleSearchRepository

interface TripleSearchUseCase {
    val tripleSearchRepository: TripleSearchRepository
    suspend fun getSearchItem(request: TripleSearchRequest): Result<TripleSearchModel>
}
