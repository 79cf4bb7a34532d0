/*
 * Repository, visible only within this module, that loads one ticket by id from the web API inside
 * the inherited fetchData block.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Ticket
import ir.norvizo.domain.repository.TicketChildRepository

internal class GetTicketChildRepoImple(val api: WebApi) :
    BaseRepository<Ticket>(), TicketChildRepository {
    override suspend fun getTicketChildList(ticketId: String): Result<Ticket> {
        return fetchData {
            // The method's name says list, but it calls getTicket and returns a single Ticket.
            api.getTicket(ticketId).toResult()
        }
    }
}
