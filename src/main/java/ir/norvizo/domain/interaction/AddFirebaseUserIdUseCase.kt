/*
 * Declares a suspend getUpdateInfo that takes a Firebase id string and returns a Result of Unit.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddUserFirebaseIdRepository

interface AddFirebaseUserIdUseCase {
    val repository: AddUserFirebaseIdRepository
    suspend fun getUpdateInfo(firebaseId: String): Result<Unit>
}
