/*
 * login maps to the repository's adminLogin and returns its Result unchanged; no credentials are
 * passed from here.
 */
package ir.norvizo.domain.interaction.adminLogin

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AdminLoginModel
import ir.norvizo.domain.repository.AdminLoginRepository

class AdminLoginUseCaseImple(override val repository: AdminLoginRepository) : AdminLoginUseCase {
    override suspend fun login(): Result<AdminLoginModel> = repository.adminLogin()
}
