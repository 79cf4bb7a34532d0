/*
 * Contract for confirming a code from its request body, answering with a TokenModel on success.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel

interface ConfirmCodeRepository {
    suspend fun codeConfirmation(requestBody: ConfirmCodeRequestBody): Result<TokenModel>
}
