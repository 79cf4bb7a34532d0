/*
 * Declares a suspending save of a new ticket from an AddTicketRequestModel, answering with a
 * MessageResponse.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.AddTicketRequestModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result

interface SaveTicketRepository {
    suspend fun saveTicket(model: AddTicketRequestModel): Result<MessageResponse>
}
