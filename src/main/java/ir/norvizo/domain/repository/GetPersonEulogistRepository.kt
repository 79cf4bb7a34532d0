/*
 * Declares a suspending fetch of one PersonEulogist by its person id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PersonEulogist

interface GetPersonEulogistRepository {
    suspend fun getPerson(personId: String): Result<PersonEulogist>
}
