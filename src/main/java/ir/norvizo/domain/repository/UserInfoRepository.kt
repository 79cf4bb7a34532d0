/*
 * Declares a parameterless suspending fetch of the UserModelResponse, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UserModelResponse

interface UserInfoRepository {
    suspend fun getInfo(): Result<UserModelResponse>
}
