/*
 * Declares a suspend getPerson that takes a person id string and returns a Result of
 * PersonEulogist.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PersonEulogist
import ir.norvizo.domain.repository.GetPersonEulogistRepository

interface GetPersonEulogistUseCase {
    val repository: GetPersonEulogistRepository
    suspend fun getPerson(personId: String): Result<PersonEulogist>
}
