/*
 * Passes the Firebase id straight to the repository's getUpdateInfo and returns its Result without
 * any change or check.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddUserFirebaseIdRepository

class AddFirebaseUserIdUseCaseImple(override val repository: AddUserFirebaseIdRepository) : AddFirebaseUserIdUseCase {
    override suspend fun getUpdateInfo(firebaseId: String): Result<Unit> = repository.getUpdateInfo(firebaseId)
}
