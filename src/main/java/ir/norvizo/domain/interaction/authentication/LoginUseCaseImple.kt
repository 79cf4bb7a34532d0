/*
 * Passes the login model to the repository's login and returns its Result unchanged; the model is
 * not checked or altered here.
 */
package ir.norvizo.domain.interaction.authentication

import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.LoginUserRepository

class LoginUseCaseImple(override val repository: LoginUserRepository) : LoginUseCase {
    override suspend fun login(model: LoginUserModel): Result<MessageResponse> = repository.login(model)
}
