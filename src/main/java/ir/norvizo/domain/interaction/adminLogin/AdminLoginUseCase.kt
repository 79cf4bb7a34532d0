/*
 * Contract for an admin login that takes no arguments and yields an AdminLoginModel.
 */
package ir.norvizo.domain.interaction.adminLogin

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AdminLoginModel
import ir.norvizo.domain.repository.AdminLoginRepository

interface AdminLoginUseCase {
    val repository: AdminLoginRepository
    suspend fun login(): Result<AdminLoginModel>
}
