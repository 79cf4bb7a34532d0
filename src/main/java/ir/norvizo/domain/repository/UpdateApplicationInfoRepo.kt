/*
 * Declares a parameterless suspending fetch of UpdateApplicationInfo, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UpdateApplicationInfo

interface UpdateApplicationInfoRepo {
    suspend fun getUpdateInfo(): Result<UpdateApplicationInfo>
}
