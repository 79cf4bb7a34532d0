/*
 * Contract for fetching a ticket's child entries by ticket id, returning a Ticket in Result.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Ticket
import ir.norvizo.domain.repository.TicketChildRepository

interface TicketChildUseCase {
    val repository: TicketChildRepository
    suspend fun getTicketChildList(ticketId: String): Result<Ticket>
}
