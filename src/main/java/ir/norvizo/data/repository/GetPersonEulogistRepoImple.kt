/*
 * Repository that loads one person's eulogist record by id from the web API, converting the
 * response with toResult inside the fetchData block inherited from BaseRepository.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PersonEulogist
import ir.norvizo.domain.repository.GetPersonEulogistRepository

class GetPersonEulogistRepoImple (private val api: WebApi): BaseRepository<PersonEulogist>() ,GetPersonEulogistRepository{

    override suspend fun getPerson(personId: String): Result<PersonEulogist> = fetchData{
        api.getPerson(personId).toResult()
    }
}
