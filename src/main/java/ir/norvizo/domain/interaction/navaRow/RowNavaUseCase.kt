/*
 * Contract for turning a row request into one row of sounds; unlike its siblings it declares no
 * repository.
 */
package ir.norvizo.domain.interaction.navaRow

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaItemRow

interface RowNavaUseCase {
    suspend fun execute(requestModel: RowNavaModelRequest): Result<NavaItemRow>
}
