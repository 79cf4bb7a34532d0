/*
 * Contract for confirming a code from a ConfirmCodeRequestBody, yielding a TokenModel in Result
 * through the exposed repository.
 */
package ir.norvizo.domain.interaction.authentication

import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.TokenModel
import ir.norvizo.domain.repository.ConfirmCodeRepository

interface ConfirmCodeUseCase {
    val repository: ConfirmCodeRepository
    suspend fun codeConfirmation(requestBody: ConfirmCodeRequestBody): Result<TokenModel>
}
