/*
 * Contract for a user login from a LoginUserModel, answered with a MessageResponse in Result
 * rather than a TokenModel.
 */
package ir.norvizo.domain.interaction.authentication

import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.LoginUserRepository

interface LoginUseCase {
    val repository: LoginUserRepository
    suspend fun login(model: LoginUserModel): Result<MessageResponse>
}
