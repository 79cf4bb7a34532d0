/*
 * Repository that fetches rows for one person from the web API, converting the response with
 * toResult inside the inherited fetchData block.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.RowPerson
import ir.norvizo.domain.repository.GetRowsPersonRepository

class GetRowsPersonRepoImple (private val api: WebApi): BaseRepository<RowPerson>() ,GetRowsPersonRepository{

    override suspend fun getRows(personId: String): Result<RowPerson> = fetchData{
        // The numeric arguments are fixed at 1 and 10, so only personId varies between calls.
        api.getPersonRows(personId,1,10).toResult()
    }
}
