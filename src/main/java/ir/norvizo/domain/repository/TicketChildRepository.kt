/*
 * Declares a suspending fetch of one Ticket by its ticket id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Ticket

interface TicketChildRepository {
    suspend fun getTicketChildList(ticketId: String): Result<Ticket>
}
