/*
 * Declares a parameterless suspending fetch of a RandomNavaResponse, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.responseModel.RandomNavaResponse
import ir.norvizo.domain.base.Result

interface RandomSoundRepository {
    suspend fun getRandomSound(): Result<RandomNavaResponse>
}
