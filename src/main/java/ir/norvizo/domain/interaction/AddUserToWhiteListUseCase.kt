/*
 * Declares a suspend request that takes a course id string and returns a Result of Unit.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddUserToWhiteListRepository

interface AddUserToWhiteListUseCase {
    val repository: AddUserToWhiteListRepository
    suspend fun request(courseId: String): Result<Unit>
}
