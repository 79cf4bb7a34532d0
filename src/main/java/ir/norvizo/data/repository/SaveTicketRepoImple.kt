/*
 * Submits a support ticket through WebApi.addTicket, converting the reply with toResult inside the
 * base repository's fetchData block and returning the MessageResponse as a domain Result.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.AddTicketRequestModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SaveTicketRepository

class SaveTicketRepoImple(val api: WebApi) : BaseRepository<MessageResponse>(),
    SaveTicketRepository {

    override suspend fun saveTicket(model: AddTicketRequestModel): Result<MessageResponse> {
        return fetchData {
            api.addTicket(model).toResult()
        }
    }
}
