/*
 * Declares a parameterless suspending call that returns an ApplicationUpdate in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ApplicationUpdate

interface UpdateApplicationRepository {
    suspend fun updateApplication(): Result<ApplicationUpdate>
}
