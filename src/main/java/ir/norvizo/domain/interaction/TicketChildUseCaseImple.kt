/*
 * Forwards the ticket id to the repository's getTicketChildList and returns its Result unchanged,
 * with no check on the id.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Ticket
import ir.norvizo.domain.repository.TicketChildRepository

class TicketChildUseCaseImple(override val repository: TicketChildRepository) : TicketChildUseCase {
    override suspend fun getTicketChildList(ticketId: String): Result<Ticket> = repository.getTicketChildList(ticketId)
}
