/*
 * Use case that fetches a NavaItemRow by passing the request model straight to RowNavaRepository.
 */
package ir.norvizo.domain.interaction.navaRow

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.repository.RowNavaRepository

class RowNavaUseCaseImple(private val repository: RowNavaRepository) : RowNavaUseCase {

    override suspend fun execute(requestModel: RowNavaModelRequest): Result<NavaItemRow> {
        // No mapping or error handling happens here, so success or failure comes from the
        // repository as is.
        return repository.getRow(requestModel)
    }
}
