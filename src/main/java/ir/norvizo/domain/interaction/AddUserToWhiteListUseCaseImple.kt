/*
 * Implements request by passing the course id to the repository's addUserToWhiteList and returning
 * its Result unchanged.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddUserToWhiteListRepository

class AddUserToWhiteListUseCaseImple(override val repository: AddUserToWhiteListRepository) : AddUserToWhiteListUseCase {
    override suspend fun request(courseId: String): Result<Unit> = repository.addUserToWhiteList(courseId)
}
