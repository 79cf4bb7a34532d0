/*
 * Calls the repository's getTicketParentList and returns its Result unchanged; this class keeps no
 * copy of the list.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TicketParentList
import ir.norvizo.domain.repository.TicketParentRepository

class TicketParentUseCaseImple(override val repository: TicketParentRepository) : TicketParentUseCase {
    override suspend fun getTicketParentList(): Result<TicketParentList> = repository.getTicketParentList()
}
