/*
 * Forwards a person lookup by id to the injected repository and returns its Result unchanged,
 * adding no checks or mapping.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PersonEulogist
import ir.norvizo.domain.repository.GetPersonEulogistRepository

class GetPersonEulogistUseCaseImple(override val repository: GetPersonEulogistRepository) : GetPersonEulogistUseCase {
    override suspend fun getPerson(personId: String): Result<PersonEulogist> = repository.getPerson(personId)
}
