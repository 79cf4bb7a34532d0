/*
 * Forwards the Google login model to the repository's login and returns its TokenModel Result
 * unchanged; this class neither stores nor inspects the token.
 */
package ir.norvizo.domain.interaction.authentication

import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel
import ir.norvizo.domain.repository.LoginWithGoogleUserRepository

class LoginWithGoogleUseCaseImple(override val repository: LoginWithGoogleUserRepository) : LoginWithGoogleUseCase {
    override suspend fun login(model: LoginWithGoogleUserModel): Result<TokenModel> = repository.login(model)
}
