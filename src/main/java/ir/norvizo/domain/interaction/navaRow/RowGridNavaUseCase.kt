/*
 * Contract for loading one grid row of sounds from a row request, with the repository exposed as a
 * public property.
 */
package ir.norvizo.domain.interaction.navaRow

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaItemSliderRow
import ir.norvizo.domain.repository.RowGridNavaRepository

interface RowGridNavaUseCase {
    val rowGridNavaRepository: RowGridNavaRepository
    suspend fun getSounds(request: RowNavaModelRequest): Result<NavaItemSliderRow>
}
