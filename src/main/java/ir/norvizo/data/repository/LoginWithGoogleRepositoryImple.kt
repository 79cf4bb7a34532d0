/*
 * Signs a user in with Google by passing the request model to the web API and returning its reply,
 * converted by toResult, through the base repository's fetchData wrapper as a Result of
 * TokenModel.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel
import ir.norvizo.domain.repository.LoginWithGoogleUserRepository

class LoginWithGoogleRepositoryImple(
    val api: WebApi,
    preferences: SharedPreferences
) : BaseRepository<TokenModel>(),
    LoginWithGoogleUserRepository {

    override suspend fun login(model: LoginWithGoogleUserModel): Result<TokenModel> {
        return fetchData {
            api.loginWithGoogle(model).toResult()
        }
    }

}
