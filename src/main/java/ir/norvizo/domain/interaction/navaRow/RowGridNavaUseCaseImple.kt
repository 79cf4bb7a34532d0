/*
 * Delegates getSounds to the repository's getRow; the return type is inferred from that call, so
 * getRow must keep returning Result<NavaItemSliderRow>.
 */
package ir.norvizo.domain.interaction.navaRow

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.repository.RowGridNavaRepository

class RowGridNavaUseCaseImple(override val rowGridNavaRepository: RowGridNavaRepository) : RowGridNavaUseCase {
    override suspend fun getSounds(request: RowNavaModelRequest) = rowGridNavaRepository.getRow(request)
}
