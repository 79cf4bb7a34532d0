/*
 * Repository that loads the ticket parent list from the web API inside the inherited fetchData
 * block; its internal constructor limits creation to this module.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TicketParentList
import ir.norvizo.domain.repository.TicketParentRepository

class GetTicketParentsRepoImple internal constructor(
    val api: WebApi,
    dao: DatabaseDao
) : BaseRepository<TicketParentList>(), TicketParentRepository {
    override suspend fun getTicketParentList(): Result<TicketParentList> {
        return fetchData {
            // No id or paging argument is sent, so every call makes the same request.
            api.getTicketList().toResult()
        }
    }
}
