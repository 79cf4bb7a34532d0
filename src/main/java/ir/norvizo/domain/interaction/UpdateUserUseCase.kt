/*
 * Exposes an UpdateUserRepository property and declares no operations.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.UpdateUserRepository

interface UpdateUserUseCase {
    val updateUserRepository: UpdateUserRepository
}
