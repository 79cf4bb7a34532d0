/*
 * Holds the injected repository to satisfy UpdateUserUseCase; it defines no behaviour.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.UpdateUserRepository

class UpdateUserUseCaseImple(override val updateUserRepository: UpdateUserRepository) : UpdateUserUseCase
