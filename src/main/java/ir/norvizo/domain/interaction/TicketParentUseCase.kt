/*
 * Contract for loading the parent ticket list with no arguments, returning a TicketParentList in
 * Result.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TicketParentList
import ir.norvizo.domain.repository.TicketParentRepository

interface TicketParentUseCase {
    val repository: TicketParentRepository
    suspend fun getTicketParentList(): Result<TicketParentList>
}
