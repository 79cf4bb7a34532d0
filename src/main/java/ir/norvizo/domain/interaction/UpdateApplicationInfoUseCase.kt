/*
 * Contract for fetching update information; it declares no repository property.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UpdateApplicationInfo

interface UpdateApplicationInfoUseCase {
    suspend fun getUpdateInfo(): Result<UpdateApplicationInfo>
}
