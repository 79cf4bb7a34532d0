/*
 * Contract for the admin login call, which takes no arguments.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AdminLoginModel

interface AdminLoginRepository {
    suspend fun adminLogin(): Result<AdminLoginModel>
}
