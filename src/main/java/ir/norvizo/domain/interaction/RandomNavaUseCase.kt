/*
 * Contract for fetching a random nava, returning the data-layer RandomNavaResponse rather than a
 * domain model.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.responseModel.RandomNavaResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.RandomSoundRepository

interface RandomNavaUseCase {
    val repository: RandomSoundRepository
    suspend fun getRandomSound(): Result<RandomNavaResponse>
}
