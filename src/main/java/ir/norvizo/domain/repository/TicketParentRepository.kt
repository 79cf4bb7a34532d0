/*
 * Declares a parameterless suspending fetch of the TicketParentList, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TicketParentList

interface TicketParentRepository {
    suspend fun getTicketParentList(): Result<TicketParentList>
}
