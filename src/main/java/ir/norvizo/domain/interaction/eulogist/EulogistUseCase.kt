/*
 * Contract for fetching a list of Eulogist from a SearchModelRequest; its repository property is
 * named eulogistItemRepository, not repository.
 */
package ir.norvizo.domain.interaction.eulogist

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.repository.category.EulogistItemRepository

interface EulogistUseCase {
    val eulogistItemRepository: EulogistItemRepository
    suspend fun getEulogist(request: SearchModelRequest): Result<List<Eulogist>>
}
