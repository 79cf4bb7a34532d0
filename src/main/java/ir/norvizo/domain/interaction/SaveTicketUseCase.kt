/*
 * Contract for submitting a new ticket from an AddTicketRequestModel, answered with a
 * MessageResponse wrapped in Result.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.AddTicketRequestModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SaveTicketRepository

interface SaveTicketUseCase {
    val repository: SaveTicketRepository
    suspend fun saveTicket(model: AddTicketRequestModel): Result<MessageResponse>
}
