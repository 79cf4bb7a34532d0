/*
 * Declares a suspending login that sends a LoginUserModel and returns a MessageResponse in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result

interface LoginUserRepository {
    suspend fun login(model: LoginUserModel): Result<MessageResponse>
}
