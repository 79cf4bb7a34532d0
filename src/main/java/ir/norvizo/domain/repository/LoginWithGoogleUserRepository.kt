/*
 * Declares a suspending login from a LoginWithGoogleUserModel that returns a TokenModel in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel

interface LoginWithGoogleUserRepository {
    suspend fun login(model: LoginWithGoogleUserModel): Result<TokenModel>
}
