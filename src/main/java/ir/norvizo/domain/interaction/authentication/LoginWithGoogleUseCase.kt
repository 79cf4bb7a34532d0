/*
 * Contract for logging in with a LoginWithGoogleUserModel, yielding a TokenModel in Result through
 * the exposed repository.
 */
package ir.norvizo.domain.interaction.authentication

import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel
import ir.norvizo.domain.repository.LoginWithGoogleUserRepository

interface LoginWithGoogleUseCase {
    val repository: LoginWithGoogleUserRepository
    suspend fun login(model: LoginWithGoogleUserModel): Result<TokenModel>
}
