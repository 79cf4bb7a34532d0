/*
 * Sends an OTP confirmation request to the server and returns the token model the server answers
 * with, wrapped in a Result.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel
import ir.norvizo.domain.repository.ConfirmCodeRepository

class ConfirmCodeRepositoryImple(
    private val webApi: WebApi,
    preferences: SharedPreferences
) : BaseRepository<TokenModel>(),
    ConfirmCodeRepository {
    /**
     * The request body is passed unchanged to confirmOtpCode. This method stores nothing, so
     * keeping the returned TokenModel is up to the caller.
     */
    override suspend fun codeConfirmation(requestBody: ConfirmCodeRequestBody): Result<TokenModel> =
        fetchData {
            webApi.confirmOtpCode(requestBody).toResult()
        }
}
